/*
 * Maps one payment record to a row of table RIG_ATS_PAGOS through JPA, with a primary key drawn
 * from a database sequence when the entity is persisted. The named query finds stored payments
 * that match a detail hash, a load state and a pattern over the record history, so callers can
 * look up an existing row before saving or changing one. Every column is reached through a plain
 * getter and setter pair with no checks. Several fields also carry an EtiquetaAnexo name alongside
 * their column.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "RIG_ATS_PAGOS")
@NamedQueries({
    // All three parameters must be bound before running the query. codigoAnexoAnterior goes to
    // LIKE as given, so a caller needs to add % wildcards itself. For example, binding A% matches
    // any history that begins with A, while a bare value without wildcards behaves as an exact
    // match. getResultList returns an empty list when nothing matches.
    @NamedQuery(name = "Pago.ObtenerPorHashEstado", query = "SELECT p FROM Pago p "
            + "WHERE p.hashRegistroDetalle = :hash "
            + "AND p.estadoCarga = :estadoCarga "
            + "AND p.historialRegistroAnexo LIKE :codigoAnexoAnterior"),})
public class Pago implements Serializable {

    // Kept fixed so serialized instances stay compatible while the field set is unchanged.
    private static final long serialVersionUID = 1L;

    // Primitive long, so a new Pago holds 0 until the provider assigns the next value from
    // RIG_SEQ_ATS_PAGOS at persist or flush.
    @Id
    @SequenceGenerator(name = "RIG_ATS_PAGOS_CODIGOPAGOS_GENERATOR", sequenceName = "RIG_SEQ_ATS_PAGOS")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RIG_ATS_PAGOS_CODIGOPAGOS_GENERATOR")
    @Column(name = "CODIGO_PAGOS", unique = true, nullable = false, precision = 38)
    private long codigoPagos;

    // Declared NOT NULL, so it must be set before persisting or the insert fails.
    @Column(name = "CODIGO_ORIGEN", nullable = false, length = 32)
    private String codigoOrigen;
    
    @EtiquetaAnexo(nombre = "aplicConvDobTrib")
    @Column(name = "DOBLE_TRIBUTACION", nullable = false, length = 2)
    private String dobleTributacion;

    // Compared by equality in Pago.ObtenerPorHashEstado.
    @Column(name = "ESTADO_CARGA", nullable = false, length = 4)
    private String estadoCarga;

    // Matched exactly by the named query, so the stored hash and the bound value must have the
    // same text and length (up to 32).
    @Column(name = "HASH_REGISTRO_DETALLE", nullable = false, length = 32)
    private String hashRegistroDetalle;

    // Searched with LIKE by the named query and limited to 300 characters.
    @Column(name = "HISTORIAL_REGISTRO_ANEXO", nullable = false, length = 300)
    private String historialRegistroAnexo;

    // A primitive int defaults to 0 and can never be null, unlike the Integer columns below, which
    // can be left empty.
    @Column(name = "ORIGEN_PAGO", nullable = false, precision = 19)
    private int origenPago;

    @EtiquetaAnexo(nombre = "paisEfecPago")
    @Column(name = "PAIS_PAGO", length = 3)
    private String paisPago;

    @EtiquetaAnexo(nombre = "pagExtSujRetNorLeg")
    @Column(name = "SUJETO_RETENCION", nullable = false, length = 2)
    private String sujetoRetencion;

    // An Integer, so it may stay null, which fits its nullable column.
    @EtiquetaAnexo(nombre = "pagoLocExt")
    @Column(name = "TIPO_DESTINO_PAGO", precision = 3)
    private Integer tipoDestinoPago;

    // A primitive int, so it is written as 0 if never set.
    @Column(name = "CODIGO_PERIODO", nullable = false)
    private int codPeriodo;

    // No length is given, so the JPA default of 255 applies when the schema is generated.
    @Column(name = "IDENTIFICACION_INFORMANTE", nullable = false)
    private String identificacionInformante;

    @EtiquetaAnexo(nombre = "pagoRegFis")
    @Column(name = "REGIMEN_FISCAL_PREFERENTE", length = 2)
    private String regimenFiscalPreferente;

    @EtiquetaAnexo(nombre = "tipoRegi")
    @Column(name = "TIPO_REGIMEN_EXTERIOR")
    private String tipoRegimenExterior;

    @EtiquetaAnexo(nombre = "paisEfecPagoGen")
    @Column(name = "PAIS_REGIMEN_GENERAL")
    private Integer paisRegimenGeneral;

    @EtiquetaAnexo(nombre = "paisEfecPagoParFis")
    @Column(name = "PARAISO_FISCAL")
    private Integer paraisoFiscal;

    @EtiquetaAnexo(nombre = "denopagoRegFis")
    @Column(name = "DENOMINACION_REGIMEN")
    private String denominacionRegimen;

    // JPA needs this no-argument constructor to build instances when it loads rows.
    public Pago() {
        // Constructor vacío
    }

    public long getCodigoPagos() {
        return codigoPagos;
    }

    // Normally left to the sequence generator. Read the key through the getter after persisting
    // rather than assigning it.
    public void setCodigoPagos(long codigoPagos) {
        this.codigoPagos = codigoPagos;
    }

    public String getCodigoOrigen() {
        return codigoOrigen;
    }

    public void setCodigoOrigen(String codigoOrigen) {
        this.codigoOrigen = codigoOrigen;
    }

    public String getDobleTributacion() {
        return dobleTributacion;
    }

    public void setDobleTributacion(String dobleTributacion) {
        this.dobleTributacion = dobleTributacion;
    }

    public String getEstadoCarga() {
        return estadoCarga;
    }

    public void setEstadoCarga(String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getHashRegistroDetalle() {
        return hashRegistroDetalle;
    }

    public void setHashRegistroDetalle(String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    public String getHistorialRegistroAnexo() {
        return historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    // Returns 0 when the value was never set, because the field is primitive.
    public int getOrigenPago() {
        return origenPago;
    }

    public void setOrigenPago(int origenPago) {
        this.origenPago = origenPago;
    }

    public String getPaisPago() {
        return paisPago;
    }

    public void setPaisPago(String paisPago) {
        this.paisPago = paisPago;
    }

    public String getSujetoRetencion() {
        return sujetoRetencion;
    }

    public void setSujetoRetencion(String sujetoRetencion) {
        this.sujetoRetencion = sujetoRetencion;
    }

    // May return null, so callers must check before unboxing.
    public Integer getTipoDestinoPago() {
        return tipoDestinoPago;
    }

    public void setTipoDestinoPago(Integer tipoDestinoPago) {
        this.tipoDestinoPago = tipoDestinoPago;
    }

    public int getCodPeriodo() {
        return codPeriodo;
    }

    public void setCodPeriodo(int codPeriodo) {
        this.codPeriodo = codPeriodo;
    }

    public String getIdentificacionInformante() {
        return identificacionInformante;
    }

    public void setIdentificacionInformante(String identificacionInformante) {
        this.identificacionInformante = identificacionInformante;
    }

    public String getRegimenFiscalPreferente() {
        return regimenFiscalPreferente;
    }

    public void setRegimenFiscalPreferente(String regimenFiscalPreferente) {
        this.regimenFiscalPreferente = regimenFiscalPreferente;
    }

    public String getTipoRegimenExterior() {
        return tipoRegimenExterior;
    }

    public void setTipoRegimenExterior(String tipoRegimenExterior) {
        this.tipoRegimenExterior = tipoRegimenExterior;
    }

    // May return null, as may getParaisoFiscal.
    public Integer getPaisRegimenGeneral() {
        return paisRegimenGeneral;
    }

    public void setPaisRegimenGeneral(Integer paisRegimenGeneral) {
        this.paisRegimenGeneral = paisRegimenGeneral;
    }

    public Integer getParaisoFiscal() {
        return paraisoFiscal;
    }

    public void setParaisoFiscal(Integer paraisoFiscal) {
        this.paraisoFiscal = paraisoFiscal;
    }

    public String getDenominacionRegimen() {
        return denominacionRegimen;
    }

    public void setDenominacionRegimen(String denominacionRegimen) {
        this.denominacionRegimen = denominacionRegimen;
    }
}
