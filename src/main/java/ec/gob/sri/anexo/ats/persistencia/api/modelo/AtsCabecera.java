/*
 * JPA entity for RIG_ATS_CABECERA, holding one header row: the period (mes, anio), the informant
 * id, an establishment count, a sales total, a microEmpresa code and two summary strings of up to
 * 250 characters. The key comes from the RIG_SEQ_ATS_CABECERA sequence. The link to a registration
 * record is only the plain number codigoRigRegistroAnexo, with no mapped relation, and the one
 * named query searches by that number. Most columns also carry an EtiquetaAnexo name, while
 * fechaPresentacion is kept in memory only.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "RIG_ATS_CABECERA")
@NamedQueries({
    // Callers must bind the parameter named codAnexo. The result is a list that may hold several
    // headers, because the column is not declared unique.
    @NamedQuery(name = "AtsCabecera.ObtenerPorCodigoAnexo", query = "SELECT c FROM AtsCabecera c WHERE c.codigoRigRegistroAnexo = :codAnexo")
})
public class AtsCabecera implements Serializable {

    private static final long serialVersionUID = 1L;
    // Primitive long, so a header that has not been saved reads 0 until the provider assigns the
    // next sequence value on persist.
    @Id
    @SequenceGenerator(name = "RIG_ATS_INFORMANTE_CODIGO_GENERATOR", sequenceName = "RIG_SEQ_ATS_CABECERA")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RIG_ATS_INFORMANTE_CODIGO_GENERATOR")
    @Column(name = "CODIGO_RIG_ATS_CABECERA", unique = true, nullable = false, precision = 38)
    private long codigoCabecera;
    // A plain number rather than a relation; because it is a primitive long, a value never set is
    // written as 0, not null.
    @Column(name = "CODIGO_RIG_REGISTRO_ANEXO", precision = 38)
    private long codigoRigRegistroAnexo;
    // mes and anio are primitives declared non-null in the mapping, and precisions 2 and 4 bound
    // their columns to two and four digits.
    @EtiquetaAnexo(nombre = "Mes")
    @Column(nullable = false, precision = 2)
    private int mes;
    @EtiquetaAnexo(nombre = "Anio")
    @Column(nullable = false, precision = 4)
    private int anio;
    @EtiquetaAnexo(nombre = "IdInformante")
    @Column(name = "ID_INFORMANTE", nullable = false, length = 15)
    private String idInformante;
    // An Integer wrapper, so a missing count stays null here instead of becoming 0.
    @EtiquetaAnexo(nombre = "numEstabRuc")
    @Column(name = "NUM_ESTABLECIMIENTOS_RUC", precision = 5)
    private Integer numEstablecimientosRuc;
    // Precision 15 with scale 2 allows up to 13 digits before the point, so the largest value is
    // 9999999999999.99.
    @EtiquetaAnexo(nombre = "totalVentas")
    @Column(name = "TOTAL_VENTAS_ESTABLEC", precision = 15, scale = 2)
    private BigDecimal totalVentasEstablec;
    // This field and registrosPersistidos are free text of at most 250 characters in their
    // columns, and neither has an EtiquetaAnexo name.
    @Column(name = "TOTAL_REGISTROS", length = 250)
    private String registrosPorModulo;
    @Column(name = "TOTAL_REGISTROS_PERSISTIDOS", length = 250)
    private String registrosPersistidos;
    @EtiquetaAnexo(nombre = "regimenMicroempresa")
    @Column(name = "MICRO_EMPRESA", length = 2)
    private String microEmpresa;
    // @Transient means JPA neither writes nor reads this field, so it is null after a reload. It
    // is still written by Java serialization, because it lacks the transient keyword.
    @Transient
    private Date fechaPresentacion;

    public long getCodigoCabecera() {
        return codigoCabecera;
    }

    public void setCodigoCabecera(long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public int getAnio() {
        return anio;
    }

    public void setAnio(int anio) {
        this.anio = anio;
    }

    public long getCodigoRigRegistroAnexo() {
        return codigoRigRegistroAnexo;
    }

    public void setCodigoRigRegistroAnexo(long codigoRigRegistroAnexo) {
        this.codigoRigRegistroAnexo = codigoRigRegistroAnexo;
    }

    public String getIdInformante() {
        return idInformante;
    }

    public void setIdInformante(String idInformante) {
        this.idInformante = idInformante;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public Integer getNumEstablecimientosRuc() {
        return numEstablecimientosRuc;
    }

    public void setNumEstablecimientosRuc(Integer numEstablecimientosRuc) {
        this.numEstablecimientosRuc = numEstablecimientosRuc;
    }

    public BigDecimal getTotalVentasEstablec() {
        return totalVentasEstablec;
    }

    public void setTotalVentasEstablec(BigDecimal totalVentasEstablec) {
        this.totalVentasEstablec = totalVentasEstablec;
    }

    public String getRegistrosPorModulo() {
        return registrosPorModulo;
    }

    public void setRegistrosPorModulo(String registrosPorModulo) {
        this.registrosPorModulo = registrosPorModulo;
    }

    public String getRegistrosPersistidos() {
        return registrosPersistidos;
    }

    public void setRegistrosPersistidos(String registrosPersistidos) {
        this.registrosPersistidos = registrosPersistidos;
    }

    public Date getFechaPresentacion() {
        return fechaPresentacion;
    }

    public void setFechaPresentacion(Date fechaPresentacion) {
        this.fechaPresentacion = fechaPresentacion;
    }

    public String getMicroEmpresa() {
        return microEmpresa;
    }

    public void setMicroEmpresa(String microEmpresa) {
        this.microEmpresa = microEmpresa;
    }
}
