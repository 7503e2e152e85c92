/*
 * Maps one row of the IVA_VENTAS table onto a JPA entity whose fields are read and written only
 * through paired getters and setters, with no logic of their own. Each field is bound to a column
 * by @Column, and that annotation's length, precision and scale shape the generated schema rather
 * than checking values in Java. Some fields also carry an EtiquetaAnexo name that often differs
 * from the field name; for example, baseImponibleTari0 is tagged baseImponible. Rows are keyed by
 * the caller-supplied hashVentas text. The single named query finds rows by header code, detail
 * hash and load state together.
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

/**
 * The query is registered under the entity-qualified name Venta.ObtenerPorHashEstado, and callers
 * fetch it by that exact string through the entity manager, so renaming it breaks every lookup
 * that uses the old name.
 */
@NamedQueries({
    // All three parameters must be bound before the query runs. Because the conditions are joined
    // by AND, a row matches only when its header code, detail hash and load state all equal the
    // bound values. A null bound to hash or estadoCarga matches no rows, since an equality test
    // with null is never true in JPQL. hashRegistroDetalle is not the key, so several rows can
    // match, and getSingleResult would then throw.
    @NamedQuery(name = "Venta.ObtenerPorHashEstado", query = "SELECT v FROM Venta v WHERE v.codigoCabecera = :codigoCabecera AND v.hashRegistroDetalle = :hash AND v.estadoCarga = :estadoCarga")
})
@Entity
@Table(name = "IVA_VENTAS")
@SuppressWarnings("ucd")
public class Venta implements Serializable {

    // A fixed version id keeps instances serialized with this class readable after fields change.
    // Without it the JVM derives an id from the class shape, so adding a field would break reading
    // older serialized data.
    private static final long serialVersionUID = 1L;

    // No name is given, so the column is named after the field. Precision 4 allows at most four
    // digits, such as 9999, in the generated column.
    @Column(precision = 4)
    private Integer anio;

    // Precision 14 with scale 2 leaves 12 digits before the decimal point, so the largest value
    // the column holds is 999999999999.99. A BigDecimal with more fraction digits is handled by
    // the database, not by this class.
    @EtiquetaAnexo(nombre = "baseImpGrav")
    @Column(name = "BASE_IMPONIBLE_GRABA", precision = 14, scale = 2)
    private BigDecimal baseImponibleGraba;

    // Precision 12 with scale 2 caps this column at 9999999999.99, ten integer digits. Every
    // untagged amount in this entity uses this narrower size, while every tagged amount uses 14,2.
    @Column(name = "BASE_IMPONIBLE_ICE", precision = 12, scale = 2)
    private BigDecimal baseImponibleIce;

    // The tag is baseImponible while the column ends in TARI0, so code working from the tag and
    // code working from the column refer to this one value by different names.
    @EtiquetaAnexo(nombre = "baseImponible")
    @Column(name = "BASE_IMPONIBLE_TARI0", precision = 14, scale = 2)
    private BigDecimal baseImponibleTari0;

    @EtiquetaAnexo(nombre = "baseNoGraIva")
    @Column(name = "BASE_NO_GRAVA_IVA", precision = 14, scale = 2)
    private BigDecimal baseNoGravaIva;

    // The value is held as text of up to 12 characters, so it is set and read as a String and any
    // numeric handling is left to callers; the two CANT_ columns below are stored the same way.
    @EtiquetaAnexo(nombre = "numeroComprobantes")
    @Column(name = "CANT_COMP_VEN_EM_MES", length = 12)
    private String cantCompVenEmMes;

    @Column(name = "CANT_NOT_CRE_EMI_MES", length = 12)
    private String cantNotCreEmiMes;

    @Column(name = "CANT_NOT_DEB_EMI_MES", length = 12)
    private String cantNotDebEmiMes;

    // This is one of three non-nullable columns in the entity, along with RUC_CONTRIB_INFORMAN and
    // HASH_VENTAS, so persisting a row with this field null is expected to fail at the database.
    @Column(name = "CODIGO_PERIODO_INFOR", nullable = false, length = 3)
    private String codigoPeriodoInfor;

    // Precision 2 on this Long allows at most two digits, such as 99, in the generated column.
    @Column(name = "CODIGO_PORCENTAJ_IVA", precision = 2)
    private Long codigoPorcentajIva;

    // The tag tpIdCliente sits on a column named CODIGO_SECUENC_TRANS. The two share no wording,
    // so look at the tag, not the column name, to see how the value is labelled.
    @EtiquetaAnexo(nombre = "tpIdCliente")
    @Column(name = "CODIGO_SECUENC_TRANS", length = 2)
    private String codigoSecuencTrans;

    @EtiquetaAnexo(nombre = "tipoComprobante")
    @Column(name = "CODIGO_TIPO_COMPROBA", length = 4)
    private String codigoTipoComproba;

    @Column(length = 4)
    private String estado;

    // The named query compares this field, so the value stored here decides whether a row is
    // returned by a lookup for a given load state.
    @Column(name = "ESTADO_CARGA", length = 4)
    private String estadoCarga;

    @Column(name = "ESTADO_WB", length = 1)
    private String estadoWb;

    // TemporalType.DATE keeps only the calendar date. Any time of day on the Date passed in is
    // dropped when stored, so a value set at 15:30 reads back without its time after reloading.
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMISION_COMPRO")
    private Date fechaEmisionCompro;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_REGISTRO_CONTA")
    private Date fechaRegistroConta;

    // This column is neither unique nor the key; the named query filters on it together with
    // codigoCabecera and estadoCarga.
    @Column(name = "HASH_REGISTRO_DETALLE", length = 32)
    private String hashRegistroDetalle;

    // The primary key is plain text set by the caller, with no generator, so it must be filled
    // before persist. Two instances with the same value refer to the same row.
    @Id
    @Column(name = "HASH_VENTAS", nullable = false, length = 32)
    private String hashVentas;

    @Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
    private String historialRegistroAnexo;

    @Column(name = "IDENTI_CREDITO_TRIBU", length = 2)
    private String identiCreditoTribu;

    @Column(name = "IVA_PRESUNTIVO", length = 1)
    private String ivaPresuntivo;

    @Column(name = "MARCA_CGA", length = 1)
    private String marcaCga;

    @Column(name = "MONTO_ICE", precision = 12, scale = 2)
    private BigDecimal montoIce;

    @EtiquetaAnexo(nombre = "montoIva")
    @Column(name = "MONTO_IVA", precision = 14, scale = 2)
    private BigDecimal montoIva;

    @Column(name = "MONTO_IVA_BIENES", precision = 12, scale = 2)
    private BigDecimal montoIvaBienes;

    @Column(name = "MONTO_IVA_SERVICIOS", precision = 12, scale = 2)
    private BigDecimal montoIvaServicios;

    @EtiquetaAnexo(nombre = "idCliente")
    @Column(name = "NUMERO_DOCUMENTO", length = 13)
    private String numeroDocumento;

    // Precision 3 allows at most three digits, such as 999, in this Integer column.
    @Column(precision = 3)
    private Integer periodo;

    @Column(name = "POR_RET_BIENES", precision = 12, scale = 2)
    private BigDecimal porRetBienes;

    @Column(name = "POR_RET_SERVICIOS", precision = 12, scale = 2)
    private BigDecimal porRetServicios;

    @Column(name = "PORCENTAJE_ICE", precision = 12, scale = 2)
    private BigDecimal porcentajeIce;

    @Column(name = "RETENCION_PRESUNTIVA", length = 1)
    private String retencionPresuntiva;

    // The column is non-null and holds up to 13 characters, the same length as numeroDocumento.
    // Because it is text, leading zeros are kept exactly as set.
    @Column(name = "RUC_CONTRIB_INFORMAN", nullable = false, length = 13)
    private String rucContribInforman;

    @Column(length = 20)
    private String secuencial;

    @Column(name = "TRANS_DERECHO_DEVOLU", length = 1)
    private String transDerechoDevolu;

    @Column(name = "VALOR_RET_BIENES", precision = 12, scale = 2)
    private BigDecimal valorRetBienes;

    @EtiquetaAnexo(nombre = "valorRetIva")
    @Column(name = "VALOR_RET_IVA", precision = 14, scale = 2)
    private BigDecimal valorRetIva;

    @EtiquetaAnexo(nombre = "valorRetRenta")
    @Column(name = "VALOR_RET_RENTA", precision = 14, scale = 2)
    private BigDecimal valorRetRenta;

    @Column(name = "VALOR_RET_SERVICIOS", precision = 12, scale = 2)
    private BigDecimal valorRetServicios;

    // As a primitive long, an unset header code is 0 rather than null, and the row is stored with
    // 0. VentaEstablecimiento uses a nullable Long for the same column name.
    @Column(name = "CODIGO_RIG_ATS_CABECERA", precision = 38)
    private long codigoCabecera;

    @EtiquetaAnexo(nombre = "parteRelVtas")
    @Column(name = "PARTE_RELACIONADA", length = 2)
    private String parteRelacionada;

    @EtiquetaAnexo(nombre = "tipoCliente")
    @Column(name = "TIPO_CLIENTE", length = 2)
    private String tipoCliente;

    @EtiquetaAnexo(nombre = "denoCli")
    @Column(name = "RAZON_SOCIAL", length = 250)
    private String razonSocial;

    @Column(name = "FORMAS_PAGO", length = 100)
    private String formasPago;

    // No length is given, so the JPA default of 255 characters applies to the generated column.
    @EtiquetaAnexo(nombre = "tipoEmision")
    @Column(name = "TIPO_EMISION_COMPRO")
    private String tipoEmisionComprobante;

    // Unlike the two DATE columns above, TIMESTAMP keeps the time of day as well as the date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "FECHA_CARGA")
    private Date fechaCarga;

    // JPA needs this no-argument constructor to instantiate rows on load. Every field starts null
    // except codigoCabecera, which starts at 0.
    public Venta() {
    }

    public String getParteRelacionada() {
        return this.parteRelacionada;
    }

    public void setParteRelacionada(String parteRelacionada) {
        this.parteRelacionada = parteRelacionada;
    }

    public Integer getAnio() {
        return this.anio;
    }

    public void setAnio(final Integer anio) {
        this.anio = anio;
    }

    public BigDecimal getBaseImponibleGraba() {
        return this.baseImponibleGraba;
    }

    public void setBaseImponibleGraba(final BigDecimal baseImponibleGraba) {
        this.baseImponibleGraba = baseImponibleGraba;
    }

    public BigDecimal getBaseImponibleIce() {
        return this.baseImponibleIce;
    }

    public void setBaseImponibleIce(final BigDecimal baseImponibleIce) {
        this.baseImponibleIce = baseImponibleIce;
    }

    public BigDecimal getBaseImponibleTari0() {
        return this.baseImponibleTari0;
    }

    public void setBaseImponibleTari0(final BigDecimal baseImponibleTari0) {
        this.baseImponibleTari0 = baseImponibleTari0;
    }

    public BigDecimal getBaseNoGravaIva() {
        return this.baseNoGravaIva;
    }

    public void setBaseNoGravaIva(final BigDecimal baseNoGravaIva) {
        this.baseNoGravaIva = baseNoGravaIva;
    }

    public String getCantCompVenEmMes() {
        return this.cantCompVenEmMes;
    }

    public void setCantCompVenEmMes(final String cantCompVenEmMes) {
        this.cantCompVenEmMes = cantCompVenEmMes;
    }

    public String getCantNotCreEmiMes() {
        return this.cantNotCreEmiMes;
    }

    public void setCantNotCreEmiMes(final String cantNotCreEmiMes) {
        this.cantNotCreEmiMes = cantNotCreEmiMes;
    }

    public String getCantNotDebEmiMes() {
        return this.cantNotDebEmiMes;
    }

    public void setCantNotDebEmiMes(final String cantNotDebEmiMes) {
        this.cantNotDebEmiMes = cantNotDebEmiMes;
    }

    public String getCodigoPeriodoInfor() {
        return this.codigoPeriodoInfor;
    }

    public void setCodigoPeriodoInfor(final String codigoPeriodoInfor) {
        this.codigoPeriodoInfor = codigoPeriodoInfor;
    }

    public Long getCodigoPorcentajIva() {
        return this.codigoPorcentajIva;
    }

    public void setCodigoPorcentajIva(final Long codigoPorcentajIva) {
        this.codigoPorcentajIva = codigoPorcentajIva;
    }

    public String getCodigoSecuencTrans() {
        return this.codigoSecuencTrans;
    }

    public void setCodigoSecuencTrans(final String codigoSecuencTrans) {
        this.codigoSecuencTrans = codigoSecuencTrans;
    }

    public String getCodigoTipoComproba() {
        return this.codigoTipoComproba;
    }

    public void setCodigoTipoComproba(final String codigoTipoComproba) {
        this.codigoTipoComproba = codigoTipoComproba;
    }

    public String getEstado() {
        return this.estado;
    }

    public void setEstado(final String estado) {
        this.estado = estado;
    }

    // The named query matches this value against its estadoCarga parameter.
    public String getEstadoCarga() {
        return this.estadoCarga;
    }

    // A row stored with one state stays invisible to lookups under any other state, so changing
    // this value moves the row between query results once it is flushed.
    public void setEstadoCarga(final String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getEstadoWb() {
        return this.estadoWb;
    }

    public void setEstadoWb(final String estadoWb) {
        this.estadoWb = estadoWb;
    }

    // Returns the stored Date object itself, so a caller that mutates it changes this entity's
    // state without calling the setter.
    public Date getFechaEmisionCompro() {
        return this.fechaEmisionCompro;
    }

    // Keeps the caller's Date object rather than a copy, so later changes the caller makes to that
    // object show up here.
    public void setFechaEmisionCompro(final Date fechaEmisionCompro) {
        this.fechaEmisionCompro = fechaEmisionCompro;
    }

    public Date getFechaRegistroConta() {
        return this.fechaRegistroConta;
    }

    public void setFechaRegistroConta(final Date fechaRegistroConta) {
        this.fechaRegistroConta = fechaRegistroConta;
    }

    public String getHashRegistroDetalle() {
        return this.hashRegistroDetalle;
    }

    public void setHashRegistroDetalle(final String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    // Returns the primary key value, which is what lookups of this entity by id compare against.
    public String getHashVentas() {
        return this.hashVentas;
    }

    public void setHashVentas(final String hashVentas) {
        this.hashVentas = hashVentas;
    }

    public String getHistorialRegistroAnexo() {
        return this.historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(final String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public String getIdentiCreditoTribu() {
        return this.identiCreditoTribu;
    }

    public void setIdentiCreditoTribu(final String identiCreditoTribu) {
        this.identiCreditoTribu = identiCreditoTribu;
    }

    public String getIvaPresuntivo() {
        return this.ivaPresuntivo;
    }

    public void setIvaPresuntivo(final String ivaPresuntivo) {
        this.ivaPresuntivo = ivaPresuntivo;
    }

    public String getMarcaCga() {
        return this.marcaCga;
    }

    public void setMarcaCga(final String marcaCga) {
        this.marcaCga = marcaCga;
    }

    public BigDecimal getMontoIce() {
        return this.montoIce;
    }

    public void setMontoIce(final BigDecimal montoIce) {
        this.montoIce = montoIce;
    }

    public BigDecimal getMontoIva() {
        return this.montoIva;
    }

    public void setMontoIva(final BigDecimal montoIva) {
        this.montoIva = montoIva;
    }

    public BigDecimal getMontoIvaBienes() {
        return this.montoIvaBienes;
    }

    public void setMontoIvaBienes(final BigDecimal montoIvaBienes) {
        this.montoIvaBienes = montoIvaBienes;
    }

    public BigDecimal getMontoIvaServicios() {
        return this.montoIvaServicios;
    }

    public void setMontoIvaServicios(final BigDecimal montoIvaServicios) {
        this.montoIvaServicios = montoIvaServicios;
    }

    public String getNumeroDocumento() {
        return this.numeroDocumento;
    }

    public void setNumeroDocumento(final String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public Integer getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(final Integer periodo) {
        this.periodo = periodo;
    }

    public BigDecimal getPorRetBienes() {
        return this.porRetBienes;
    }

    public void setPorRetBienes(final BigDecimal porRetBienes) {
        this.porRetBienes = porRetBienes;
    }

    public BigDecimal getPorRetServicios() {
        return this.porRetServicios;
    }

    public void setPorRetServicios(final BigDecimal porRetServicios) {
        this.porRetServicios = porRetServicios;
    }

    public BigDecimal getPorcentajeIce() {
        return this.porcentajeIce;
    }

    public void setPorcentajeIce(final BigDecimal porcentajeIce) {
        this.porcentajeIce = porcentajeIce;
    }

    public String getRetencionPresuntiva() {
        return this.retencionPresuntiva;
    }

    public void setRetencionPresuntiva(final String retencionPresuntiva) {
        this.retencionPresuntiva = retencionPresuntiva;
    }

    public String getRucContribInforman() {
        return this.rucContribInforman;
    }

    public void setRucContribInforman(final String rucContribInforman) {
        this.rucContribInforman = rucContribInforman;
    }

    public String getSecuencial() {
        return this.secuencial;
    }

    public void setSecuencial(final String secuencial) {
        this.secuencial = secuencial;
    }

    public String getTransDerechoDevolu() {
        return this.transDerechoDevolu;
    }

    public void setTransDerechoDevolu(final String transDerechoDevolu) {
        this.transDerechoDevolu = transDerechoDevolu;
    }

    public BigDecimal getValorRetBienes() {
        return this.valorRetBienes;
    }

    public void setValorRetBienes(final BigDecimal valorRetBienes) {
        this.valorRetBienes = valorRetBienes;
    }

    public BigDecimal getValorRetIva() {
        return this.valorRetIva;
    }

    public void setValorRetIva(final BigDecimal valorRetIva) {
        this.valorRetIva = valorRetIva;
    }

    public BigDecimal getValorRetRenta() {
        return this.valorRetRenta;
    }

    public void setValorRetRenta(final BigDecimal valorRetRenta) {
        this.valorRetRenta = valorRetRenta;
    }

    public BigDecimal getValorRetServicios() {
        return this.valorRetServicios;
    }

    public void setValorRetServicios(final BigDecimal valorRetServicios) {
        this.valorRetServicios = valorRetServicios;
    }

    // Returns the primitive value, so callers cannot tell an unset header code from one set to 0.
    public long getCodigoCabecera() {
        return this.codigoCabecera;
    }

    public void setCodigoCabecera(final long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public String getTipoCliente() {
        return this.tipoCliente;
    }

    public void setTipoCliente(final String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getRazonSocial() {
        return this.razonSocial;
    }

    public void setRazonSocial(final String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getFormasPago() {
        return this.formasPago;
    }

    public void setFormasPago(final String formasPago) {
        this.formasPago = formasPago;
    }

    public String getTipoEmisionComprobante() {
        return this.tipoEmisionComprobante;
    }

    public void setTipoEmisionComprobante(final String tipoEmisionComprobante) {
        this.tipoEmisionComprobante = tipoEmisionComprobante;
    }

    // Like the other Date getters, this hands out the stored object itself, so a caller can change
    // the load time in place.
    public Date getFechaCarga() {
        return fechaCarga;
    }

    public void setFechaCarga(Date fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

}
