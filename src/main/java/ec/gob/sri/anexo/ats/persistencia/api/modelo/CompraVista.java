/*
 * JPA entity over RIG_VIW_ARCHIVO_DETALLE that describes one purchase detail row. Most columns,
 * including the amounts and the sequence numbers, are read into Strings, so any arithmetic or
 * formatting has to happen in the code that uses them. Only the three dates are typed, and they
 * are mapped as date-only values. The single named query selects rows by the temporary header
 * code, diaMes and the detail hash together. There is no generated key, no sequence and no
 * EtiquetaAnexo name in this class.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "RIG_VIW_ARCHIVO_DETALLE")
@NamedQueries({
    // The three conditions are joined by AND, so a row must match all of them, and all three
    // parameters must be bound before the query runs.
    @NamedQuery(name = CompraVista.OBTENER_POR_CODIGO_CABECERA, query = "SELECT c FROM CompraVista c WHERE c.codigoTmpCabecera = :codigoTmpCabecera AND c.diaMes = :diaMes and c.hashRegistroDetalle = :hashRegistroDetalle")
})
public class CompraVista {

    // Referenced by the annotation itself, so callers can pass this constant to createNamedQuery
    // instead of repeating the literal; changing it renames the query for every caller.
    public static final String OBTENER_POR_CODIGO_CABECERA = "CompraVista.ObtenerPorCodigoCabecera";

    // The provider uses diaMes alone as the identity of each loaded instance. It is a String with
    // no generated value, so it gets its value only from the column or from setDiaMes.
    @Id
    @Column(name = "DIA_MES")
    private String diaMes;

    // A primitive long that the named query compares with :codigoTmpCabecera.
    @Column(name = "CODIGO_TMP_ARCHIVO_CABECERA", precision = 38)
    private long codigoTmpCabecera;

    // Compared exactly with :hashRegistroDetalle in the named query.
    @Column(name = "HASH_REGISTRO_DETALLE")
    private String hashRegistroDetalle;

    // Short code columns of up to two characters, as are codigoSecuencTrans and parteRelacionada.
    @Column(name = "IDENTI_CREDITO_TRIBU", length = 2)
    private String identiCreditoTribu;

    @Column(name = "CODIGO_SECUENC_TRANS", length = 2)
    private String codigoSecuencTrans;

    @Column(name = "NUMERO_DOCUMENTO", length = 13)
    private String numeroDocumento;

    // Read as a String, as is tipoProveedor, so callers see the column's text rather than a
    // number.
    @Column(name = "CODIGO_TIPO_COMPROBA", precision = 4)
    private String codigoTipoComproba;

    @Column(name = "TIPO_PROVEEDOR", precision = 19)
    private String tipoProveedor;

    @Column(name = "PARTE_RELACIONADA", length = 2)
    private String parteRelacionada;


    // TemporalType.DATE maps to a date-only column, so only the calendar day is carried and any
    // time part of the Date is dropped; the same holds for fechaEmisionCompro and
    // fechaEmiRetencion.
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_REGISTRO_CONTA")
    private Date fechaRegistroConta;

    // establecimiento, puntoEmision and numeroSecuencCompr together describe the voucher number,
    // each as separate text.
    @Column(name = "ESTABLECIMIENTO")
    private String establecimiento;

    @Column(name = "PUNTOEMISION")
    private String puntoEmision;

    @Column(name = "NUMERO_SECUENC_COMPR", length = 9)
    private String numeroSecuencCompr;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMISION_COMPRO")
    private Date fechaEmisionCompro;

    // Up to 49 characters, the same length as autorizacionRetencion and autorizacionModificad.
    @Column(name = "NUMERO_AUTOR_COMPRO", length = 49)
    private String numeroAutorCompro;

    // This and the following amount columns have precision 14 and scale 2 but are held as Strings.
    // A value such as 125.50 must be turned into a number by the caller, for example with new
    // BigDecimal, and a null column gives a null String.
    @Column(name = "BASE_NO_GRAVA_IVA", precision = 14, scale = 2)
    private String baseNoGravaIva;

    @Column(name = "BASE_IMPONIBLE_TARI0", precision = 14, scale = 2)
    private String baseImponibleTari0;

    @Column(name = "BASE_IMPONIBLE_GRABA", precision = 14, scale = 2)
    private String baseImponibleGraba;

    @Column(name = "MONTO_ICE", precision = 14, scale = 2)
    private String montoIce;

    @Column(name = "MONTO_IVA", precision = 14, scale = 2)
    private String montoIva;

    // The two IVA retention amounts and valorRetencionServicio100 follow the same rule: String
    // values, null when the column is null.
    @Column(name = "MONTO_RETENCION_IVA1", precision = 14, scale = 2)
    private String montoRetencionIva1;

    @Column(name = "MONTO_RETENCION_IVA2", precision = 14, scale = 2)
    private String montoRetencionIva2;

    @Column(name = "VALOR_RETENCION_SERVICIO100", precision = 14, scale = 2)
    private String valorRetencionServicio100;

    // The retention group (establishment, emission point, sequence, authorization and date) is
    // mapped as separate columns, and the establishment and emission point have three characters
    // each.
    @Column(name = "ESTABLEC_RETENCION", length = 3)
    private String establecRetencion;

    @Column(name = "PUNTO_EMI_RETENCION", length = 3)
    private String puntoEmiRetencion;

    @Column(name = "SECUENCIAL_RETENCION", precision = 9)
    private String secuencialRetencion;

    @Column(name = "AUTORIZACION_RETENCION", length = 49)
    private String autorizacionRetencion;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMI_RETENCION")
    private Date fechaEmiRetencion;

    // The modified-document group has the same shape as the retention group: a type code,
    // establishment, emission point, sequence and authorization, all of them Strings.
    @Column(name = "DOCUMENTO_MODIFICADO", precision = 4)
    private String documentoModificado;

    @Column(name = "ESTABLEC_MODIFICADO", length = 3)
    private String establecModificado;

    @Column(name = "PUNTO_EMI_MODIFICADO", length = 3)
    private String puntoEmiModificado;

    @Column(name = "SECUENCIAL_MODIFICADO", precision = 9)
    private String secuencialModificado;

    @Column(name = "AUTORIZACION_MODIFICAD", length = 49)
    private String autorizacionModificad;

    public String getDiaMes() {
        return diaMes;
    }

    public void setDiaMes(String diaMes) {
        this.diaMes = diaMes;
    }

    // Reads 0 for an instance that was not loaded from the table, because the field is a primitive
    // long.
    public long getCodigoTmpCabecera() {
        return codigoTmpCabecera;
    }

    public void setCodigoTmpCabecera(long codigoTmpCabecera) {
        this.codigoTmpCabecera = codigoTmpCabecera;
    }

    public String getHashRegistroDetalle() {
        return hashRegistroDetalle;
    }

    public void setHashRegistroDetalle(String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    public String getIdentiCreditoTribu() {
        return identiCreditoTribu;
    }

    public void setIdentiCreditoTribu(String identiCreditoTribu) {
        this.identiCreditoTribu = identiCreditoTribu;
    }

    public String getCodigoSecuencTrans() {
        return codigoSecuencTrans;
    }

    public void setCodigoSecuencTrans(String codigoSecuencTrans) {
        this.codigoSecuencTrans = codigoSecuencTrans;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getCodigoTipoComproba() {
        return codigoTipoComproba;
    }

    public void setCodigoTipoComproba(String codigoTipoComproba) {
        this.codigoTipoComproba = codigoTipoComproba;
    }

    public String getTipoProveedor() {
        return tipoProveedor;
    }

    public void setTipoProveedor(String tipoProveedor) {
        this.tipoProveedor = tipoProveedor;
    }

    public String getParteRelacionada() {
        return parteRelacionada;
    }

    public void setParteRelacionada(String parteRelacionada) {
        this.parteRelacionada = parteRelacionada;
    }

    // Returns the stored Date object itself, not a copy, so a caller that changes it changes this
    // entity's field too; the other two date getters behave the same.
    public Date getFechaRegistroConta() {
        return fechaRegistroConta;
    }

    public void setFechaRegistroConta(Date fechaRegistroConta) {
        this.fechaRegistroConta = fechaRegistroConta;
    }

    public String getEstablecimiento() {
        return establecimiento;
    }

    public void setEstablecimiento(String establecimiento) {
        this.establecimiento = establecimiento;
    }

    public String getPuntoEmision() {
        return puntoEmision;
    }

    public void setPuntoEmision(String puntoEmision) {
        this.puntoEmision = puntoEmision;
    }

    public String getNumeroSecuencCompr() {
        return numeroSecuencCompr;
    }

    public void setNumeroSecuencCompr(String numeroSecuencCompr) {
        this.numeroSecuencCompr = numeroSecuencCompr;
    }

    // Holds whatever Date the provider loaded or the setter stored, with no defensive copy.
    public Date getFechaEmisionCompro() {
        return fechaEmisionCompro;
    }

    public void setFechaEmisionCompro(Date fechaEmisionCompro) {
        this.fechaEmisionCompro = fechaEmisionCompro;
    }

    public String getNumeroAutorCompro() {
        return numeroAutorCompro;
    }

    public void setNumeroAutorCompro(String numeroAutorCompro) {
        this.numeroAutorCompro = numeroAutorCompro;
    }

    public String getBaseNoGravaIva() {
        return baseNoGravaIva;
    }

    public void setBaseNoGravaIva(String baseNoGravaIva) {
        this.baseNoGravaIva = baseNoGravaIva;
    }

    public String getBaseImponibleTari0() {
        return baseImponibleTari0;
    }

    public void setBaseImponibleTari0(String baseImponibleTari0) {
        this.baseImponibleTari0 = baseImponibleTari0;
    }

    public String getBaseImponibleGraba() {
        return baseImponibleGraba;
    }

    public void setBaseImponibleGraba(String baseImponibleGraba) {
        this.baseImponibleGraba = baseImponibleGraba;
    }

    public String getMontoIce() {
        return montoIce;
    }

    public void setMontoIce(String montoIce) {
        this.montoIce = montoIce;
    }

    public String getMontoIva() {
        return montoIva;
    }

    public void setMontoIva(String montoIva) {
        this.montoIva = montoIva;
    }

    public String getMontoRetencionIva1() {
        return montoRetencionIva1;
    }

    public void setMontoRetencionIva1(String montoRetencionIva1) {
        this.montoRetencionIva1 = montoRetencionIva1;
    }

    public String getMontoRetencionIva2() {
        return montoRetencionIva2;
    }

    public void setMontoRetencionIva2(String montoRetencionIva2) {
        this.montoRetencionIva2 = montoRetencionIva2;
    }

    public String getValorRetencionServicio100() {
        return valorRetencionServicio100;
    }

    public void setValorRetencionServicio100(String valorRetencionServicio100) {
        this.valorRetencionServicio100 = valorRetencionServicio100;
    }

    public String getEstablecRetencion() {
        return establecRetencion;
    }

    public void setEstablecRetencion(String establecRetencion) {
        this.establecRetencion = establecRetencion;
    }

    public String getPuntoEmiRetencion() {
        return puntoEmiRetencion;
    }

    public void setPuntoEmiRetencion(String puntoEmiRetencion) {
        this.puntoEmiRetencion = puntoEmiRetencion;
    }

    public String getSecuencialRetencion() {
        return secuencialRetencion;
    }

    public void setSecuencialRetencion(String secuencialRetencion) {
        this.secuencialRetencion = secuencialRetencion;
    }

    public String getAutorizacionRetencion() {
        return autorizacionRetencion;
    }

    public void setAutorizacionRetencion(String autorizacionRetencion) {
        this.autorizacionRetencion = autorizacionRetencion;
    }

    public Date getFechaEmiRetencion() {
        return fechaEmiRetencion;
    }

    public void setFechaEmiRetencion(Date fechaEmiRetencion) {
        this.fechaEmiRetencion = fechaEmiRetencion;
    }

    // The text of the modified document's type code, kept as a String like codigoTipoComproba.
    public String getDocumentoModificado() {
        return documentoModificado;
    }

    public void setDocumentoModificado(String documentoModificado) {
        this.documentoModificado = documentoModificado;
    }

    public String getEstablecModificado() {
        return establecModificado;
    }

    public void setEstablecModificado(String establecModificado) {
        this.establecModificado = establecModificado;
    }

    public String getPuntoEmiModificado() {
        return puntoEmiModificado;
    }

    public void setPuntoEmiModificado(String puntoEmiModificado) {
        this.puntoEmiModificado = puntoEmiModificado;
    }

    public String getSecuencialModificado() {
        return secuencialModificado;
    }

    public void setSecuencialModificado(String secuencialModificado) {
        this.secuencialModificado = secuencialModificado;
    }

    // Returns the modified-document authorization as stored, or null when the column is empty.
    public String getAutorizacionModificad() {
        return autorizacionModificad;
    }

    public void setAutorizacionModificad(String autorizacionModificad) {
        this.autorizacionModificad = autorizacionModificad;
    }
}
