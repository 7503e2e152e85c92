/*
 * Maps one row of the IVA_EXPORTACIONES table to a JPA entity holding the data of a single export
 * record: voucher numbers and dates, customs reference parts, FOB amounts, customer identification
 * and load-tracking fields. Every persistent field is a plain column with a getter and setter, and
 * none of the accessors validate or derive anything. Rows are keyed by an application-supplied
 * hash, and a named query finds rows by header code, detail hash and load state. Many fields also
 * carry an EtiquetaAnexo annotation with a name that differs from the field name.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "IVA_EXPORTACIONES")
@NamedQueries({
    // All three parameters must be bound before running the query. It matches only on equality, so
    // rows whose detail hash or load state is null are never returned, because an SQL equality
    // test with null is not true.
    @NamedQuery(name = "Exportacion.ObtenerPorHashEstado",
            query = "SELECT e FROM Exportacion e WHERE e.codigoCabecera = :codigoCabecera AND e.hashRegistroDetalle = :hash AND e.estadoCarga = :estadoCarga")
})
public class Exportacion implements Serializable {

    // Kept fixed so that serialized instances stay readable as long as the class layout stays
    // compatible.
    private static final long serialVersionUID = 1L;

    // This column and RUC_CONTRIB_INFORMAN are the only non-key columns declared non-nullable, so
    // both must be set before the entity is written.
    @Column(name = "CODIGO_PERIODO_INFOR", nullable = false, length = 3)
    private String codigoPeriodoInfor;

    @Column(name = "CODIGO_SECUEN_TRANSA", length = 2)
    private String codigoSecuenTransa;

    @Column(name = "CODIGO_TIPO_COMPRO2", length = 4)
    private String codigoTipoCompro2;

    // The EtiquetaAnexo name is independent of the Java field name; here the field is
    // codigoTipoComproba but the label is tipoComprobante. Fields without the annotation, such as
    // codigoTipoCompro2 above, carry no label.
    @EtiquetaAnexo(nombre = "tipoComprobante")
    @Column(name = "CODIGO_TIPO_COMPROBA", length = 4)
    private String codigoTipoComproba;

    @Column(name = "CONVENIO_INTERNACION", length = 1)
    private String convenioInternacion;

    @EtiquetaAnexo(nombre = "docTransp")
    @Column(name = "DOC_TRANSPORTE", length = 13)
    private String docTransporte;

    @Column(length = 4)
    private String estado;

    @Column(name = "ESTADO_CARGA", length = 4)
    private String estadoCarga;

    @Column(name = "ESTADO_WB", length = 1)
    private String estadoWb;

    // A primitive int, so a freshly built entity holds 0 here rather than null unless the setter
    // is called.
    @EtiquetaAnexo(nombre = "exportacionDe")
    @Column(name = "EXPORTACION_DE", length = 1)
    private int exportacionDe;

    // Stored as a date only, so any time of day in the Date is dropped when written. Its label is
    // fechaEmbarque although the column is FECHA_COMPROBANTE.
    @EtiquetaAnexo(nombre = "fechaEmbarque")
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_COMPROBANTE")
    private Date fechaComprobante;

    @EtiquetaAnexo(nombre = "fechaEmision")
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMI_COMPROBANT")
    private Date fechaEmiComprobant;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_REGISTRO")
    private Date fechaRegistro;

    // Primary key, at most 32 characters. No generator is declared, so the caller must assign it
    // before persisting.
    @Id
    @Column(name = "HASH_EXPORTACIONES", nullable = false, length = 32)
    private String hashExportaciones;

    // One of the three values the named query compares, together with codigoCabecera and
    // estadoCarga.
    @Column(name = "HASH_REGISTRO_DETALLE", length = 32)
    private String hashRegistroDetalle;

    @Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
    private String historialRegistroAnexo;

    @Column(name = "ID_FISCAL_CLI", length = 13)
    private String idFiscalCli;

    @Column(name = "MARCA_CGA", length = 1)
    private String marcaCga;

    // Precision 14 with scale 2 allows up to 12 digits before the decimal point, for example
    // 123456789012.34.
    @EtiquetaAnexo(nombre = "valorFOB")
    @Column(name = "MONTO_TOTAL_FOB", precision = 14, scale = 2)
    private BigDecimal montoTotalFob;

    @EtiquetaAnexo(nombre = "autorizacion")
    @Column(name = "NUMERO_AUT_COMPROBAN", length = 49)
    private String numeroAutComproban;

    @EtiquetaAnexo(nombre = "fue")
    @Column(name = "NUMERO_COMPROBANTE", length = 15)
    private String numeroComprobante;

    @Column(name = "NUMERO_REFRENDO_COMP", length = 20)
    private String numeroRefrendoComp;

    @EtiquetaAnexo(nombre = "secuencial")
    @Column(name = "NUMERO_SEC_COMPROBAN", length = 9)
    private String numeroSecComproban;

    @Column(name = "NUMERO_SER_COMPROBAN", length = 6)
    private String numeroSerComproban;

    @Column(name = "RAZON_SOCIAL_CLI", length = 60)
    private String razonSocialCli;

    @EtiquetaAnexo(nombre = "anio")
    @Column(name = "REF_ANIO", length = 4)
    private String refAnio;

    @EtiquetaAnexo(nombre = "correlativo")
    @Column(name = "REF_CORRELATIVO", length = 10)
    private String refCorrelativo;

    @EtiquetaAnexo(nombre = "distAduanero")
    @Column(name = "REF_DIST_ADUANERO", length = 3)
    private String refDistAduanero;

    @EtiquetaAnexo(nombre = "regimen")
    @Column(name = "REF_REGIMEN", length = 2)
    private String refRegimen;

    @EtiquetaAnexo(nombre = "verificador")
    @Column(name = "REF_VERIFICADOR", length = 1)
    private String refVerificador;

    @Column(name = "RUC_CONTRIB_INFORMAN", nullable = false, length = 13)
    private String rucContribInforman;

    // No name is given in @Column, so the column name defaults to the field name; the same holds
    // for estado.
    @Column(length = 20)
    private String secuencial;

    // Declared as Integer rather than int, so unlike exportacionDe and tipoIdClienteExp it can
    // stay null on a new entity.
    @Column(name = "TIPO_SUJETO", precision = 1)
    private Integer tipoSujeto;

    @Column(name = "TRANSAC_DEREC_DEVOLU", length = 1)
    private String transacDerecDevolu;

    @EtiquetaAnexo(nombre = "valorFOBComprobante")
    @Column(name = "VALOR_FOB_DOLARES", precision = 14, scale = 2)
    private BigDecimal valorFobDolares;

    // A primitive long that defaults to 0 on a new entity; the named query filters on it through
    // the :codigoCabecera parameter.
    @Column(name = "CODIGO_RIG_ATS_CABECERA", precision = 38)
    private long codigoCabecera;

    // Also a primitive int, so an entity that never had this set carries 0.
    @EtiquetaAnexo(nombre = "tpIdClienteEx")
    @Column(name = "TIPO_IDENTIFICACION_CLIENTE", length = 2)
    private int tipoIdClienteExp;

    @EtiquetaAnexo(nombre = "idClienteEx")
    @Column(name = "IDENTIFICACION_CLIENTE", length = 13)
    private String numeroIdClienteExp;

    @EtiquetaAnexo(nombre = "parteRelExp")
    @Column(name = "PARTE_RELACIONADA", length = 2)
    private String parteRel;

    @EtiquetaAnexo(nombre = "paisEfecExp")
    @Column(name = "PAIS_EFECTUA_EXPORTACION", length = 3)
    private String paisEfectuaExportacion;

    @EtiquetaAnexo(nombre = "pagoRegFis")
    @Column(name = "REGIMEN_FISCAL_PREFERENTE", length = 2)
    private String pagoRegimenFiscalPreferente;

    @EtiquetaAnexo(nombre = "tipoCli")
    @Column(name = "TIPO_EXPORTADOR", length = 2)
    private String tipoExportador;

    @EtiquetaAnexo(nombre = "denoExpCli")
    @Column(name = "RAZON_SOCIAL", length = 250)
    private String razonSocial;

    // The only temporal field mapped as TIMESTAMP, so it keeps the time of day, while the other
    // dates keep only the day.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "FECHA_CARGA")
    private Date fechaCarga;

    // Each accessor from here on only reads or assigns its field, with no checks on length, range
    // or null.
    public String getCodigoPeriodoInfor() {
        return codigoPeriodoInfor;
    }

    public void setCodigoPeriodoInfor(String codigoPeriodoInfor) {
        this.codigoPeriodoInfor = codigoPeriodoInfor;
    }

    public String getCodigoSecuenTransa() {
        return codigoSecuenTransa;
    }

    public void setCodigoSecuenTransa(String codigoSecuenTransa) {
        this.codigoSecuenTransa = codigoSecuenTransa;
    }

    public String getCodigoTipoCompro2() {
        return codigoTipoCompro2;
    }

    public void setCodigoTipoCompro2(String codigoTipoCompro2) {
        this.codigoTipoCompro2 = codigoTipoCompro2;
    }

    public String getCodigoTipoComproba() {
        return codigoTipoComproba;
    }

    public void setCodigoTipoComproba(String codigoTipoComproba) {
        this.codigoTipoComproba = codigoTipoComproba;
    }

    public String getConvenioInternacion() {
        return convenioInternacion;
    }

    public void setConvenioInternacion(String convenioInternacion) {
        this.convenioInternacion = convenioInternacion;
    }

    public String getDocTransporte() {
        return docTransporte;
    }

    public void setDocTransporte(String docTransporte) {
        this.docTransporte = docTransporte;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getEstadoCarga() {
        return estadoCarga;
    }

    // The value stored here is what the named query compares against :estadoCarga.
    public void setEstadoCarga(String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getEstadoWb() {
        return estadoWb;
    }

    public void setEstadoWb(String estadoWb) {
        this.estadoWb = estadoWb;
    }

    public int getExportacionDe() {
        return exportacionDe;
    }

    public void setExportacionDe(int exportacionDe) {
        this.exportacionDe = exportacionDe;
    }

    // Returns the entity's own Date instance, so changing the returned object changes the entity's
    // state; the other Date getters behave the same.
    public Date getFechaComprobante() {
        return fechaComprobante;
    }

    public void setFechaComprobante(Date fechaComprobante) {
        this.fechaComprobante = fechaComprobante;
    }

    public Date getFechaEmiComprobant() {
        return fechaEmiComprobant;
    }

    public void setFechaEmiComprobant(Date fechaEmiComprobant) {
        this.fechaEmiComprobant = fechaEmiComprobant;
    }

    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public String getHashExportaciones() {
        return hashExportaciones;
    }

    // Assigns the primary key, so it must be set before the entity is first persisted.
    public void setHashExportaciones(String hashExportaciones) {
        this.hashExportaciones = hashExportaciones;
    }

    public String getHashRegistroDetalle() {
        return hashRegistroDetalle;
    }

    // Must hold the same value later passed as :hash for the named query to find this row.
    public void setHashRegistroDetalle(String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    public String getHistorialRegistroAnexo() {
        return historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public String getIdFiscalCli() {
        return idFiscalCli;
    }

    public void setIdFiscalCli(String idFiscalCli) {
        this.idFiscalCli = idFiscalCli;
    }

    public String getMarcaCga() {
        return marcaCga;
    }

    public void setMarcaCga(String marcaCga) {
        this.marcaCga = marcaCga;
    }

    public BigDecimal getMontoTotalFob() {
        return montoTotalFob;
    }

    public void setMontoTotalFob(BigDecimal montoTotalFob) {
        this.montoTotalFob = montoTotalFob;
    }

    public String getNumeroAutComproban() {
        return numeroAutComproban;
    }

    public void setNumeroAutComproban(String numeroAutComproban) {
        this.numeroAutComproban = numeroAutComproban;
    }

    public String getNumeroComprobante() {
        return numeroComprobante;
    }

    public void setNumeroComprobante(String numeroComprobante) {
        this.numeroComprobante = numeroComprobante;
    }

    public String getNumeroRefrendoComp() {
        return numeroRefrendoComp;
    }

    public void setNumeroRefrendoComp(String numeroRefrendoComp) {
        this.numeroRefrendoComp = numeroRefrendoComp;
    }

    public String getNumeroSecComproban() {
        return numeroSecComproban;
    }

    public void setNumeroSecComproban(String numeroSecComproban) {
        this.numeroSecComproban = numeroSecComproban;
    }

    public String getNumeroSerComproban() {
        return numeroSerComproban;
    }

    public void setNumeroSerComproban(String numeroSerComproban) {
        this.numeroSerComproban = numeroSerComproban;
    }

    public String getRazonSocialCli() {
        return razonSocialCli;
    }

    public void setRazonSocialCli(String razonSocialCli) {
        this.razonSocialCli = razonSocialCli;
    }

    public String getRefAnio() {
        return refAnio;
    }

    public void setRefAnio(String refAnio) {
        this.refAnio = refAnio;
    }

    public String getRefCorrelativo() {
        return refCorrelativo;
    }

    public void setRefCorrelativo(String refCorrelativo) {
        this.refCorrelativo = refCorrelativo;
    }

    public String getRefDistAduanero() {
        return refDistAduanero;
    }

    public void setRefDistAduanero(String refDistAduanero) {
        this.refDistAduanero = refDistAduanero;
    }

    public String getRefRegimen() {
        return refRegimen;
    }

    public void setRefRegimen(String refRegimen) {
        this.refRegimen = refRegimen;
    }

    public String getRefVerificador() {
        return refVerificador;
    }

    public void setRefVerificador(String refVerificador) {
        this.refVerificador = refVerificador;
    }

    public String getRucContribInforman() {
        return rucContribInforman;
    }

    public void setRucContribInforman(String rucContribInforman) {
        this.rucContribInforman = rucContribInforman;
    }

    public String getSecuencial() {
        return secuencial;
    }

    public void setSecuencial(String secuencial) {
        this.secuencial = secuencial;
    }

    public Integer getTipoSujeto() {
        return tipoSujeto;
    }

    public void setTipoSujeto(Integer tipoSujeto) {
        this.tipoSujeto = tipoSujeto;
    }

    public String getTransacDerecDevolu() {
        return transacDerecDevolu;
    }

    public void setTransacDerecDevolu(String transacDerecDevolu) {
        this.transacDerecDevolu = transacDerecDevolu;
    }

    public BigDecimal getValorFobDolares() {
        return valorFobDolares;
    }

    public void setValorFobDolares(BigDecimal valorFobDolares) {
        this.valorFobDolares = valorFobDolares;
    }

    public long getCodigoCabecera() {
        return codigoCabecera;
    }

    // Sets the header code that the named query matches through :codigoCabecera.
    public void setCodigoCabecera(long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public int getTipoIdClienteExp() {
        return tipoIdClienteExp;
    }

    public void setTipoIdClienteExp(int tipoIdClienteExp) {
        this.tipoIdClienteExp = tipoIdClienteExp;
    }

    public String getNumeroIdClienteExp() {
        return numeroIdClienteExp;
    }

    public void setNumeroIdClienteExp(String numeroIdClienteExp) {
        this.numeroIdClienteExp = numeroIdClienteExp;
    }

    public String getParteRel() {
        return parteRel;
    }

    public void setParteRel(String parteRel) {
        this.parteRel = parteRel;
    }

    public String getPaisEfectuaExportacion() {
        return paisEfectuaExportacion;
    }

    public void setPaisEfectuaExportacion(String paisEfectuaExportacion) {
        this.paisEfectuaExportacion = paisEfectuaExportacion;
    }

    public String getPagoRegimenFiscalPreferente() {
        return pagoRegimenFiscalPreferente;
    }

    public void setPagoRegimenFiscalPreferente(String pagoRegimenFiscalPreferente) {
        this.pagoRegimenFiscalPreferente = pagoRegimenFiscalPreferente;
    }

    public String getTipoExportador() {
        return tipoExportador;
    }

    public void setTipoExportador(String tipoExportador) {
        this.tipoExportador = tipoExportador;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public Date getFechaCarga() {
        return fechaCarga;
    }

    // Stores the Date reference as given, so later changes to the caller's object also change this
    // field.
    public void setFechaCarga(Date fechaCarga) {
        this.fechaCarga = fechaCarga;
    }
}
