/*
 * Maps each row of table RIG_ATS_REEMBOLSOS to a JPA entity that only holds state: every method is
 * a plain getter or setter with no checks, so the column limits declared here are not validated in
 * Java. The key is drawn from a database sequence when the entity is persisted, and callers fill
 * in every other column before that. Business columns carry an EtiquetaAnexo name, while the
 * load-tracking columns (tax code, load state, hash, history, period, informant) carry none. The
 * one named query finds rows by detail hash, load state and a LIKE pattern over the history text.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "RIG_ATS_REEMBOLSOS")
@NamedQueries({
    // hash and estadoCarga must match exactly, but codigoAnexoAnterior is used as a LIKE pattern,
    // so the caller chooses the wildcards. For example, "%A1%" matches any history containing A1,
    // and a pattern with no % or _ acts as an equality test. Several rows can come back, since
    // none of these three columns is unique.
    @NamedQuery(name = "Reembolso.ObtenerPorHashEstado", query = "SELECT r FROM Reembolso r WHERE " +
            "r.hashRegistroDetalle = :hash " +
            "AND r.estadoCarga = :estadoCarga " +
            "AND r.historialRegistroAnexo LIKE :codigoAnexoAnterior")
})
public class Reembolso implements Serializable {

    // Fixed so the serialization id does not change when the class is recompiled.
    private static final long serialVersionUID = 1L;

    // Filled from sequence RIG_SEQ_ATS_REEMBOLSOS on persist. As a primitive long it reads 0 until
    // then, so 0 does not mean a stored row.
    @Id
    @SequenceGenerator(name = "RIG_ATS_REEMBOLSOS_CODIGOREEMBOLSOS_GENERATOR", sequenceName = "RIG_SEQ_ATS_REEMBOLSOS")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RIG_ATS_REEMBOLSOS_CODIGOREEMBOLSOS_GENERATOR")
    @Column(name = "CODIGO_REEMBOLSOS", unique = true, nullable = false, precision = 38)
    private long codigoReembolsos;

    // BigInteger rather than long because precision 37 allows up to 37 digits, well beyond the 19
    // digits a long can hold.
    @EtiquetaAnexo(nombre = "autorizacionReemb")
    @Column(name = "AUTORIZACION_COMPROBANTE", nullable = false, precision = 37)
    private BigInteger autorizacionComprobante;

    // Each money column here uses precision 14 and scale 2, which leaves at most 12 digits before
    // the point, so the largest value is 999999999999.99.
    @EtiquetaAnexo(nombre = "baseImponibleReemb")
    @Column(name = "BASE_TARIFA_CERO", nullable = false, precision = 14, scale = 2)
    private BigDecimal baseTarifaCero;

    @EtiquetaAnexo(nombre = "baseImpGravReemb")
    @Column(name = "BASE_TARIFA_NO_CERO", nullable = false, precision = 14, scale = 2)
    private BigDecimal baseTarifaNoCero;

    @EtiquetaAnexo(nombre = "baseNoGraIvaReemb")
    @Column(name = "BASE_NO_OBJETO_IVA", nullable = false, precision = 14, scale = 2)
    private BigDecimal baseNoObjetoIva;

    // Held as an Integer, so a zero-padded code such as 001 is stored and read back as 1. The same
    // holds for the emission point and the voucher type below.
    @EtiquetaAnexo(nombre = "establecimientoReemb")
    @Column(name = "CODIGO_ESTABLECIMIENTO", nullable = false, precision = 3)
    private Integer codigoEstablecimiento;

    // Declared not null but, unlike the neighbouring business fields, carries no EtiquetaAnexo
    // name.
    @Column(name = "CODIGO_IVA_COMPRAS", nullable = false, length = 32)
    private String codigoIvaCompras;

    @EtiquetaAnexo(nombre = "puntoEmisionReemb")
    @Column(name = "CODIGO_PUNTO_EMISION", nullable = false, precision = 3)
    private Integer codigoPuntoEmision;

    @EtiquetaAnexo(nombre = "tipoComprobanteReemb")
    @Column(name = "CODIGO_TIPO_COMPROBANTE", nullable = false, precision = 4)
    private Integer codigoTipoComprobante;

    // Load state, compared for equality through the named query's estadoCarga parameter. It holds
    // up to 4 characters.
    @Column(name = "ESTADO_CARGA", nullable = false, length = 4)
    private String estadoCarga;

    // TemporalType.DATE keeps only the calendar date, and any time of day set in the Date is
    // dropped on save.
    @EtiquetaAnexo(nombre = "fechaEmisionReemb")
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMISION_COMPROBANTE", nullable = false)
    private Date fechaEmisionComprobante;

    // Matched exactly against the named query's hash parameter. It holds up to 32 characters.
    @Column(name = "HASH_REGISTRO_DETALLE", nullable = false, length = 32)
    private String hashRegistroDetalle;

    // Searched with LIKE by the named query. It holds up to 300 characters.
    @Column(name = "HISTORIAL_REGISTRO_ANEXO", nullable = false, length = 300)
    private String historialRegistroAnexo;

    @EtiquetaAnexo(nombre = "montoIceRemb")
    @Column(name = "MONTO_ICE", nullable = false, precision = 14, scale = 2)
    private BigDecimal montoIce;

    @EtiquetaAnexo(nombre = "montoIvaRemb")
    @Column(name = "MONTO_IVA", nullable = false, precision = 14, scale = 2)
    private BigDecimal montoIva;

    @EtiquetaAnexo(nombre = "idProvReemb")
    @Column(name = "NUMERO_IDENTIFICACION", nullable = false, length = 13)
    private String numeroIdentificacion;

    @EtiquetaAnexo(nombre = "secuencialReemb")
    @Column(name = "SECUENCIAL_COMPROBANTE", nullable = false, precision = 9)
    private Long secuencialComprobante;

    @EtiquetaAnexo(nombre = "tpIdProvReemb")
    @Column(name = "TIPO_ID_PROVEEDOR", nullable = false, precision = 19)
    private Integer tipoIdProveedor;

    // The only amount column here without nullable = false, so it may be left null.
    @EtiquetaAnexo(nombre = "baseImpExeReemb")
    @Column(name = "BASE_IMP_EX_IVA_REEMBOLSO", precision = 14, scale = 2)
    private BigDecimal baseImponibleExentaIvaReem;

    // A primitive int defaults to 0, so an entity saved without calling setCodPeriodo stores
    // period 0 rather than breaking the not-null rule.
    @Column(name = "CODIGO_PERIODO", nullable = false)
    private int codPeriodo;

    // No length is given, so the JPA default of 255 characters applies to the column definition.
    @Column(name = "IDENTIFICACION_INFORMANTE", nullable = false)
    private String identificacionInformante;

    public BigDecimal getBaseImponibleExentaIvaReem() {
        return baseImponibleExentaIvaReem;
    }

    public void setBaseImponibleExentaIvaReem(BigDecimal baseImponibleExentaIvaReem) {
        this.baseImponibleExentaIvaReem = baseImponibleExentaIvaReem;
    }

    public long getCodigoReembolsos() {
        return codigoReembolsos;
    }

    // Normally left alone, because the sequence generator assigns the key at persist time.
    public void setCodigoReembolsos(long codigoReembolsos) {
        this.codigoReembolsos = codigoReembolsos;
    }

    public BigInteger getAutorizacionComprobante() {
        return autorizacionComprobante;
    }

    public void setAutorizacionComprobante(BigInteger autorizacionComprobante) {
        this.autorizacionComprobante = autorizacionComprobante;
    }

    public BigDecimal getBaseTarifaCero() {
        return baseTarifaCero;
    }

    public void setBaseTarifaCero(BigDecimal baseTarifaCero) {
        this.baseTarifaCero = baseTarifaCero;
    }

    public BigDecimal getBaseTarifaNoCero() {
        return baseTarifaNoCero;
    }

    public void setBaseTarifaNoCero(BigDecimal baseTarifaNoCero) {
        this.baseTarifaNoCero = baseTarifaNoCero;
    }

    public BigDecimal getBaseNoObjetoIva() {
        return baseNoObjetoIva;
    }

    public void setBaseNoObjetoIva(BigDecimal baseNoObjetoIva) {
        this.baseNoObjetoIva = baseNoObjetoIva;
    }

    public Integer getCodigoEstablecimiento() {
        return codigoEstablecimiento;
    }

    public void setCodigoEstablecimiento(Integer codigoEstablecimiento) {
        this.codigoEstablecimiento = codigoEstablecimiento;
    }

    public String getCodigoIvaCompras() {
        return codigoIvaCompras;
    }

    public void setCodigoIvaCompras(String codigoIvaCompras) {
        this.codigoIvaCompras = codigoIvaCompras;
    }

    public Integer getCodigoPuntoEmision() {
        return codigoPuntoEmision;
    }

    public void setCodigoPuntoEmision(Integer codigoPuntoEmision) {
        this.codigoPuntoEmision = codigoPuntoEmision;
    }

    public Integer getCodigoTipoComprobante() {
        return codigoTipoComprobante;
    }

    public void setCodigoTipoComprobante(Integer codigoTipoComprobante) {
        this.codigoTipoComprobante = codigoTipoComprobante;
    }

    public String getEstadoCarga() {
        return estadoCarga;
    }

    public void setEstadoCarga(String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public Date getFechaEmisionComprobante() {
        return fechaEmisionComprobante;
    }

    public void setFechaEmisionComprobante(Date fechaEmisionComprobante) {
        this.fechaEmisionComprobante = fechaEmisionComprobante;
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

    // The stored text is what the named query's LIKE pattern is tested against.
    public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public BigDecimal getMontoIce() {
        return montoIce;
    }

    public void setMontoIce(BigDecimal montoIce) {
        this.montoIce = montoIce;
    }

    public BigDecimal getMontoIva() {
        return montoIva;
    }

    public void setMontoIva(BigDecimal montoIva) {
        this.montoIva = montoIva;
    }

    public String getNumeroIdentificacion() {
        return numeroIdentificacion;
    }

    public void setNumeroIdentificacion(String numeroIdentificacion) {
        this.numeroIdentificacion = numeroIdentificacion;
    }

    public Long getSecuencialComprobante() {
        return secuencialComprobante;
    }

    public void setSecuencialComprobante(Long secuencialComprobante) {
        this.secuencialComprobante = secuencialComprobante;
    }

    public Integer getTipoIdProveedor() {
        return tipoIdProveedor;
    }

    public void setTipoIdProveedor(Integer tipoIdProveedor) {
        this.tipoIdProveedor = tipoIdProveedor;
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

}
