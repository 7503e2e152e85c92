/*
 * JPA entity for RIG_ATS_COMPENSACION; each row holds a tipo code and a monto amount, plus where
 * the row came from: a module number, a 32-character hash, a period code, the informant RUC field,
 * a load state and a history string. The key is drawn from the RIG_SEQ_ATS_COMPENSACION sequence
 * on persist. Only tipo and monto carry EtiquetaAnexo names, shown as tipoCompe and monto.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "RIG_ATS_COMPENSACION")
public class Compensacion implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * A Long wrapper, so the key is null before persist and takes the next sequence value when the
     * provider inserts the row.
     */
    @Id
    @SequenceGenerator(name = "RIG_SEQ_ATS_COMPENSACION_GENERATOR", sequenceName = "RIG_SEQ_ATS_COMPENSACION")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RIG_SEQ_ATS_COMPENSACION_GENERATOR")
    @Column(name = "CODIGO_RIG_ATS_COMPENSACION", nullable = false, precision = 38)
    private Long codigoCompensacion;
    /**
     * Declared non-null in the mapping, as are hashOrigen, estadoCarga, tipo and
     * historialRegistroAnexo. Leaving any of them unset makes the insert fail wherever the column
     * enforces NOT NULL.
     */
    @Column(name = "MODULO_ORIGEN", nullable = false, length = 3)
    private Integer moduloOrigen;
    /**
     * The column holds at most 32 characters, so a longer string does not fit.
     */
    @Column(name = "HASH_ORIGEN", nullable = false, length = 32)
    private String hashOrigen;
    /**
     * codigoPeriodo and rucInformante are optional in the mapping, so either may stay null.
     */
    @Column(name = "CODIGO_PERIODO", length = 5)
    private Integer codigoPeriodo;
    @Column(name = "RUC_INFORMANTE", length = 13)
    private String rucInformante;
    @Column(name = "ESTADO_CARGA", nullable = false, length = 4)
    private String estadoCarga;
    @EtiquetaAnexo(nombre = "tipoCompe")
    @Column(name = "TIPO", length = 2, nullable = false)
    private String tipo;
    /**
     * Precision 14 with scale 2 gives at most 12 integer digits, so the largest value is
     * 999999999999.99. Unlike tipo, this column may be null.
     */
    @EtiquetaAnexo(nombre = "monto")
    @Column(name = "MONTO", precision = 14, scale = 2)
    private BigDecimal monto;
    /**
     * Text of at most 250 characters, and required, unlike codigoPeriodo.
     */
    @Column(name = "HISTORIAL_REGISTRO_ANEXO", nullable = false, length = 250)
    private String historialRegistroAnexo;

    public Long getCodigoCompensacion() {
        return codigoCompensacion;
    }

    public void setCodigoCompensacion(Long codigoCompensacion) {
        this.codigoCompensacion = codigoCompensacion;
    }

    public String getHashOrigen() {
        return hashOrigen;
    }

    public void setHashOrigen(String hashOrigen) {
        this.hashOrigen = hashOrigen;
    }

    public String getEstadoCarga() {
        return estadoCarga;
    }

    public void setEstadoCarga(String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public BigDecimal getMonto() {
        return monto;
    }

    public void setMonto(BigDecimal monto) {
        this.monto = monto;
    }

    public String getHistorialRegistroAnexo() {
        return historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public Integer getModuloOrigen() {
        return moduloOrigen;
    }

    public void setModuloOrigen(Integer moduloOrigen) {
        this.moduloOrigen = moduloOrigen;
    }

    public Integer getCodigoPeriodo() {
        return codigoPeriodo;
    }

    public void setCodigoPeriodo(Integer codigoPeriodo) {
        this.codigoPeriodo = codigoPeriodo;
    }

    public String getRucInformante() {
        return rucInformante;
    }

    public void setRucInformante(String rucInformante) {
        this.rucInformante = rucInformante;
    }
}
