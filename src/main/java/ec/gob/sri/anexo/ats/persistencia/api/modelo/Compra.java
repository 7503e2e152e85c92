/*
 * Maps one purchase row of the IVA_COMPRAS table through JPA. Each field is a column, and the
 * class-level named query Compra.ObtenerPorHashEstado selects rows whose header code, detail hash
 * and load state all equal its three bound parameters. Callers fill the entity through its setters
 * and assign the hashCompras key themselves, since no generator is declared, before they persist
 * or merge it. A loaded instance is read back through the getters. Many fields also carry an
 * EtiquetaAnexo label that differs from both the field name and the column name. toString writes
 * every instance field into one string.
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
 * Entity implementation class for Entity: Compra.
 * 
 */
@Entity
@Table(name = "IVA_COMPRAS")
@NamedQueries(
        value = {
                @NamedQuery(name = "Compra.ObtenerPorHashEstado", query = "SELECT c FROM Compra c WHERE c.codigoCabecera = :codigoCabecera AND c.hashRegistroDetalle = :hash AND c.estadoCarga = :estadoCarga")
                })
public class Compra implements Serializable {

    // Fixed serial version. Java serialization compares it when reading, so keeping 1L after
    // compatible field additions lets older serialized instances still load, while changing it
    // makes them fail with InvalidClassException.
    private static final long serialVersionUID = 1L;

    // No column name is given, so JPA uses the default name taken from the field. Precision only
    // feeds schema generation; nothing in this class limits the year to four digits, and null
    // means the year was never set.
    @Column(precision = 4)
    private Integer anio;

    // Field, column and label names all differ here: the label value is autModificado, the column
    // is AUTORIZACION_MODIFICAD. The 49-character length is a column setting that the setter does
    // not check.
    @EtiquetaAnexo(nombre = "autModificado")
    @Column(name = "AUTORIZACION_MODIFICAD", length = 49)
    private String autorizacionModificad;

    // Only the first retention set carries labels ending in 1 (estabRetencion1, ptoEmiRetencion1,
    // secRetencion1, fechaEmiRet1 and this one). Every field of the second set, with suffix 2, has
    // no EtiquetaAnexo at all.
    @EtiquetaAnexo(nombre = "autRetencion1")
    @Column(name = "AUTORIZACION_RETENCION", length = 49)
    private String autorizacionRetencion;

    @Column(name = "AUTORIZACION_RETENCION_2", length = 49)
    private String autorizacionRetencion2;

    // Labelled amounts here use precision 14 and scale 2, which leaves twelve digits before the
    // point, for example 999999999999.99 at most.
    @EtiquetaAnexo(nombre = "baseImpGrav")
    @Column(name = "BASE_IMPONIBLE_GRABA", precision = 14, scale = 2)
    private BigDecimal baseImponibleGraba;

    // This column uses precision 12 and has no label, and so do montoIva1, montoIva2 and the two
    // titulo amounts. With scale 2 that leaves ten digits before the point.
    @Column(name = "BASE_IMPONIBLE_ICE", precision = 12, scale = 2)
    private BigDecimal baseImponibleIce;

    // The label is baseImponible, which is not a form of the field or column name. Code that works
    // from labels reaches this field under that name.
    @EtiquetaAnexo(nombre = "baseImponible")
    @Column(name = "BASE_IMPONIBLE_TARI0", precision = 14, scale = 2)
    private BigDecimal baseImponibleTari0;

    @EtiquetaAnexo(nombre = "baseNoGraIva")
    @Column(name = "BASE_NO_GRAVA_IVA", precision = 14, scale = 2)
    private BigDecimal baseNoGravaIva;

    @Column(name = "CODIGO_OPERATIVO", length = 5)
    private String codigoOperativo;

    // One of exactly three columns declared non-nullable, together with hashCompras and
    // rucContribInforman. Nothing on the Java side checks it, so set it before persisting.
    @Column(name = "CODIGO_PERIODO_INFOR", nullable = false, length = 3)
    private String codigoPeriodoInfor;

    // Integer wrapper, so null stands for a value that was never set or loaded. Precision 2 is not
    // enforced in Java.
    @Column(name = "CODIGO_PORC_RET_IVA1", precision = 2)
    private Integer codigoPorcRetIva1;

    @Column(name = "CODIGO_PORC_RET_IVA2", precision = 2)
    private Integer codigoPorcRetIva2;

    @Column(name = "CODIGO_PORCENTAJ_IVA", precision = 2)
    private Integer codigoPorcentajIva;

    // The label tpIdProv does not follow the field name. The column holds at most 2 characters.
    @EtiquetaAnexo(nombre = "tpIdProv")
    @Column(name = "CODIGO_SECUENC_TRANS", length = 2)
    private String codigoSecuencTrans;

    @EtiquetaAnexo(nombre = "tipoComprobante")
    @Column(name = "CODIGO_TIPO_COMPROBA", precision = 4)
    private Integer codigoTipoComproba;

    // Long column with precision 4. The precision does not narrow the Java range, so any long set
    // here is handed to the database as is.
    @EtiquetaAnexo(nombre = "docModificado")
    @Column(name = "DOCUMENTO_MODIFICADO", precision = 4)
    private Long documentoModificado;

    @EtiquetaAnexo(nombre = "estabModificado")
    @Column(name = "ESTABLEC_MODIFICADO", length = 3)
    private String establecModificado;

    @EtiquetaAnexo(nombre = "estabRetencion1")
    @Column(name = "ESTABLEC_RETENCION", length = 3)
    private String establecRetencion;

    @Column(name = "ESTABLEC_RETENCION_2", length = 3)
    private String establecRetencion2;

    // Default column name again. It has a length of 4, like estadoCarga, but only estadoCarga
    // takes part in the named query.
    @Column(length = 4)
    private String estado;

    // Compared with :estadoCarga in the named query. A row whose stored value is NULL never
    // matches, because JPQL equality with NULL is not true.
    @Column(name = "ESTADO_CARGA", length = 4)
    private String estadoCarga;

    @Column(name = "ESTADO_WB", length = 1)
    private String estadoWb;

    // TemporalType.DATE keeps only the calendar date, so any time of day in the Date set here is
    // not stored.
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_CADUCIDAD")
    private Date fechaCaducidad;

    // The only column mapped as TIMESTAMP; it keeps date and time, while every other Date field
    // here is DATE only.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "FECHA_CARGA")
    private Date fechaCarga;

    // Labelled fechaEmiRet1 and part of the first retention set; its second-set counterpart below
    // has no label.
    @EtiquetaAnexo(nombre = "fechaEmiRet1")
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMI_RETENCION")
    private Date fechaEmiRetencion;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMI_RETENCION_2")
    private Date fechaEmiRetencion2;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMIS_MODIFICADO")
    private Date fechaEmisModificado;

    // Labelled fechaEmision. Like the other DATE fields, it drops the time of day when written.
    @EtiquetaAnexo(nombre = "fechaEmision")
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMISION_COMPRO")
    private Date fechaEmisionCompro;

    @EtiquetaAnexo(nombre = "fechaRegistro")
    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_REGISTRO_CONTA")
    private Date fechaRegistroConta;

    @Column(name = "FORMAS_PAGO", length = 100)
    private String formasPago;

    // Primary key. No @GeneratedValue is declared, so it must be set before persist. Two instances
    // with the same value map to the same row: persisting the second fails, while merging it
    // overwrites the first.
    @Id
    @Column(name = "HASH_COMPRAS", nullable = false, length = 32)
    private String hashCompras;

    // Bound to :hash in Compra.ObtenerPorHashEstado. It is separate from the key, and nothing here
    // makes it unique, so that query can return several rows.
    @Column(name = "HASH_REGISTRO_DETALLE", length = 32)
    private String hashRegistroDetalle;

    // Plain text of up to 300 characters; the setter does not trim or check the length.
    @Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
    private String historialRegistroAnexo;

    // Labelled codSustento; at most 2 characters in the column.
    @EtiquetaAnexo(nombre = "codSustento")
    @Column(name = "IDENTI_CREDITO_TRIBU", length = 2)
    private String identiCreditoTribu;

    // Default column name, up to 20 characters; it is separate from rucContribInforman, which is
    // the non-nullable 13-character column.
    @Column(length = 20)
    private String informante;

    @Column(name = "MARCA_CGA", length = 1)
    private String marcaCga;

    // Labelled montoIce, at precision 14 and scale 2, while baseImponibleIce above is precision 12
    // with no label.
    @EtiquetaAnexo(nombre = "montoIce")
    @Column(name = "MONTO_ICE", precision = 14, scale = 2)
    private BigDecimal montoIce;

    @EtiquetaAnexo(nombre = "montoIva")
    @Column(name = "MONTO_IVA", precision = 14, scale = 2)
    private BigDecimal montoIva;

    // The column names MONTO_IVA_1 and MONTO_IVA2 differ in their underscore, so keep each exactly
    // as it stands when editing the mapping.
    @Column(name = "MONTO_IVA_1", precision = 12, scale = 2)
    private BigDecimal montoIva1;

    @Column(name = "MONTO_IVA2", precision = 12, scale = 2)
    private BigDecimal montoIva2;

    // Labelled valorRetBienes, while the next amount uses valorRetServicios. The numeric suffix of
    // the field is in neither label.
    @EtiquetaAnexo(nombre = "valorRetBienes")
    @Column(name = "MONTO_RETENCION_IVA1", precision = 14, scale = 2)
    private BigDecimal montoRetencionIva1;

    @EtiquetaAnexo(nombre = "valorRetServicios")
    @Column(name = "MONTO_RETENCION_IVA2", precision = 14, scale = 2)
    private BigDecimal montoRetencionIva2;

    @Column(name = "MONTO_TITULO_GRATUITO", precision = 12, scale = 2)
    private BigDecimal montoTituloGratuito;

    @Column(name = "MONTO_TITULO_ONEROSO", precision = 12, scale = 2)
    private BigDecimal montoTituloOneroso;

    // Labelled autorizacion, at 49 characters like the other authorization columns.
    @EtiquetaAnexo(nombre = "autorizacion")
    @Column(name = "NUMERO_AUTOR_COMPRO", length = 49)
    private String numeroAutorCompro;

    @Column(name = "NUMERO_CONTRATO_PP", length = 10)
    private String numeroContratoPp;

    // Labelled idProv; the column allows 13 characters.
    @EtiquetaAnexo(nombre = "idProv")
    @Column(name = "NUMERO_DOCUMENTO", length = 13)
    private String numeroDocumento;

    // The label secuencial belongs to this field, not to the unlabelled field named secuencial
    // further down, so a lookup by that label reaches numeroSecuencCompr.
    @EtiquetaAnexo(nombre = "secuencial")
    @Column(name = "NUMERO_SECUENC_COMPR", length = 9)
    private String numeroSecuencCompr;

    @Column(name = "NUMERO_SERIE_COMPROB", length = 6)
    private String numeroSerieComprob;

    @EtiquetaAnexo(nombre = "parteRel")
    @Column(name = "PARTE_RELACIONADA", length = 2)
    private String parteRelacionada;

    // Primitive int, so an unset value reads as 0 rather than null, and it cannot represent a NULL
    // column value.
    @Column(precision = 3)
    private int periodo;

    // BigDecimal with precision 2 and no scale given, so the provider's default scale applies when
    // it generates the schema.
    @Column(name = "PORCENTAJE_ICE", precision = 2)
    private BigDecimal porcentajeIce;

    @EtiquetaAnexo(nombre = "ptoEmiModificado")
    @Column(name = "PUNTO_EMI_MODIFICADO", length = 3)
    private String puntoEmiModificado;

    @EtiquetaAnexo(nombre = "ptoEmiRetencion1")
    @Column(name = "PUNTO_EMI_RETENCION", length = 3)
    private String puntoEmiRetencion;

    @Column(name = "PUNTO_EMI_RETENCION_2", length = 3)
    private String puntoEmiRetencion2;

    // Declared non-nullable with a length of 13; set it before persisting, because the setter
    // accepts null.
    @Column(name = "RUC_CONTRIB_INFORMAN", nullable = false, length = 13)
    private String rucContribInforman;

    // Unlabelled and mapped to a column named after the field, up to 20 characters; see
    // numeroSecuencCompr for the field that carries the secuencial label.
    @Column(length = 20)
    private String secuencial;

    // Long with precision 9. Like the other precisions, it is not checked when a value is set.
    @EtiquetaAnexo(nombre = "secModificado")
    @Column(name = "SECUENCIAL_MODIFICADO", precision = 9)
    private Long secuencialModificado;

    @EtiquetaAnexo(nombre = "secRetencion1")
    @Column(name = "SECUENCIAL_RETENCION", precision = 9)
    private Long secuencialRetencion;

    @Column(name = "SECUENCIAL_RETENCION_2", precision = 9)
    private Long secuencialRetencion2;

    // Integer wrapper with precision 19. The Java value still stays within the int range.
    @EtiquetaAnexo(nombre = "tipoProv")
    @Column(name = "TIPO_PROVEEDOR", precision = 19)
    private Integer tipoProveedor;

    @Column(name = "TRANS_DERECHO_DEVOLU", length = 1)
    private String transDerechoDevolu;

    // Labelled valRetServ100; the field and column use the word Servicio while the label
    // abbreviates it.
    @EtiquetaAnexo(nombre = "valRetServ100")
    @Column(name = "VALOR_RETENCION_SERVICIO100", precision = 14, scale = 2)
    private BigDecimal valorRetencionServicio100;
    
    @EtiquetaAnexo(nombre = "baseImpExe")
    @Column(name = "BASE_IMPONIBLE_EXENTA_IVA", precision = 14, scale = 2)
    private BigDecimal baseImponibleExentaIva;
    
    // The field says Iva10, the column says BIENES_10 and the label says valRetBien10. Each name
    // is separate, so a change to one leaves the other two as they are.
    @EtiquetaAnexo(nombre = "valRetBien10")
    @Column(name = "VALOR_RETENCION_BIENES_10", precision = 14, scale = 2)
    private BigDecimal valorRetencionIva10;
    
    // The column name contains BIENES while the label contains Serv. Neither is derived from the
    // other, so a rename has to treat field, column and label one by one.
    @EtiquetaAnexo(nombre = "valRetServ20")
    @Column(name = "VALOR_RETENCION_BIENES_20", precision = 14, scale = 2)
    private BigDecimal valorRetencionIva20;
    
    // Labelled totbasesImpReemb, at precision 14 and scale 2.
    @EtiquetaAnexo(nombre = "totbasesImpReemb")
    @Column(name = "TOTAL_BASE_IMP_REEMBOLSO", precision = 14, scale = 2)
    private BigDecimal totalBaseImponibleReembolso;
    
    // Primitive long, so a record built without setCodigoCabecera is stored with 0. The named
    // query compares this column with :codigoCabecera.
    @Column(name= "CODIGO_RIG_ATS_CABECERA", precision = 38)
    private long codigoCabecera;
    
    // Labelled denoProv; it allows up to 250 characters, the longest text column in this entity.
    @EtiquetaAnexo(nombre = "denoProv")
    @Column(name= "RAZON_SOCIAL", length = 250)
    private String razonSocial;   
    
    
    // The column says SERVICIOS_50, the label says valRetServ50 and the field says Iva50.
    @EtiquetaAnexo(nombre = "valRetServ50")
    @Column(name= "VALOR_RETENCION_SERVICIOS_50", precision = 14, scale = 2)
    private BigDecimal valorRetencionIva50;
    
    // Labelled valorRetencionNc, at precision 14 and scale 2 like the other labelled amounts.
    @EtiquetaAnexo(nombre = "valorRetencionNc")
    @Column(name= "VALOR_RETENCION_NC", precision = 14, scale = 2)
    private BigDecimal valorRetencionNc;
    
    /**
     * @return baseImponibleExentaIva
     */
    public BigDecimal getBaseImponibleExentaIva() {
        // Returns the stored BigDecimal itself; BigDecimal is immutable, so a caller cannot change
        // the entity through the result.
        return baseImponibleExentaIva;
    }

    /**
     * @param baseImponibleExentaIva
     */
    public void setBaseImponibleExentaIva(BigDecimal baseImponibleExentaIva) {
        // On a managed entity, the new value is written at the next flush or commit; a detached
        // instance needs merge for the change to reach the row.
        this.baseImponibleExentaIva = baseImponibleExentaIva;
    }
    // Returns the value stored in VALOR_RETENCION_BIENES_10, or null if none was set or loaded.
    public BigDecimal getValorRetencionIva10() {
        return valorRetencionIva10;
    }

    public void setValorRetencionIva10(BigDecimal valorRetencionIva10) {
        this.valorRetencionIva10 = valorRetencionIva10;
    }

    // Returns the value stored in VALOR_RETENCION_BIENES_20, the column whose label is
    // valRetServ20.
    public BigDecimal getValorRetencionIva20() {
        return valorRetencionIva20;
    }

    public void setValorRetencionIva20(BigDecimal valorRetencionIva20) {
        this.valorRetencionIva20 = valorRetencionIva20;
    }

    public BigDecimal getTotalBaseImponibleReembolso() {
        return totalBaseImponibleReembolso;
    }

    public void setTotalBaseImponibleReembolso(BigDecimal totalBaseImponibleReembolso) {
        this.totalBaseImponibleReembolso = totalBaseImponibleReembolso;
    }

    
    public Integer getAnio() {
        return anio;
    }

    public void setAnio(Integer anio) {
        this.anio = anio;
    }

    public String getAutorizacionModificad() {
        return autorizacionModificad;
    }

    public void setAutorizacionModificad(String autorizacionModificad) {
        this.autorizacionModificad = autorizacionModificad;
    }

    public String getAutorizacionRetencion() {
        return autorizacionRetencion;
    }

    public void setAutorizacionRetencion(String autorizacionRetencion) {
        this.autorizacionRetencion = autorizacionRetencion;
    }

    public String getAutorizacionRetencion2() {
        return autorizacionRetencion2;
    }

    public void setAutorizacionRetencion2(String autorizacionRetencion2) {
        this.autorizacionRetencion2 = autorizacionRetencion2;
    }

    public BigDecimal getBaseImponibleGraba() {
        return baseImponibleGraba;
    }

    public void setBaseImponibleGraba(BigDecimal baseImponibleGraba) {
        this.baseImponibleGraba = baseImponibleGraba;
    }

    public BigDecimal getBaseImponibleIce() {
        return baseImponibleIce;
    }

    public void setBaseImponibleIce(BigDecimal baseImponibleIce) {
        this.baseImponibleIce = baseImponibleIce;
    }

    public BigDecimal getBaseImponibleTari0() {
        return baseImponibleTari0;
    }

    public void setBaseImponibleTari0(BigDecimal baseImponibleTari0) {
        this.baseImponibleTari0 = baseImponibleTari0;
    }

    public BigDecimal getBaseNoGravaIva() {
        return baseNoGravaIva;
    }

    public void setBaseNoGravaIva(BigDecimal baseNoGravaIva) {
        this.baseNoGravaIva = baseNoGravaIva;
    }

    public String getCodigoOperativo() {
        return codigoOperativo;
    }

    public void setCodigoOperativo(String codigoOperativo) {
        this.codigoOperativo = codigoOperativo;
    }

    // Can still return null before it is set, even though the column is declared non-nullable.
    public String getCodigoPeriodoInfor() {
        return codigoPeriodoInfor;
    }

    public void setCodigoPeriodoInfor(String codigoPeriodoInfor) {
        this.codigoPeriodoInfor = codigoPeriodoInfor;
    }

    public Integer getCodigoPorcRetIva1() {
        return codigoPorcRetIva1;
    }

    public void setCodigoPorcRetIva1(Integer codigoPorcRetIva1) {
        this.codigoPorcRetIva1 = codigoPorcRetIva1;
    }

    public Integer getCodigoPorcRetIva2() {
        return codigoPorcRetIva2;
    }

    public void setCodigoPorcRetIva2(Integer codigoPorcRetIva2) {
        this.codigoPorcRetIva2 = codigoPorcRetIva2;
    }

    public Integer getCodigoPorcentajIva() {
        return codigoPorcentajIva;
    }

    public void setCodigoPorcentajIva(Integer codigoPorcentajIva) {
        this.codigoPorcentajIva = codigoPorcentajIva;
    }

    public String getCodigoSecuencTrans() {
        return codigoSecuencTrans;
    }

    public void setCodigoSecuencTrans(String codigoSecuencTrans) {
        this.codigoSecuencTrans = codigoSecuencTrans;
    }

    public Integer getCodigoTipoComproba() {
        return codigoTipoComproba;
    }

    public void setCodigoTipoComproba(Integer codigoTipoComproba) {
        this.codigoTipoComproba = codigoTipoComproba;
    }

    public Long getDocumentoModificado() {
        return documentoModificado;
    }

    public void setDocumentoModificado(Long documentoModificado) {
        this.documentoModificado = documentoModificado;
    }

    public String getEstablecModificado() {
        return establecModificado;
    }

    public void setEstablecModificado(String establecModificado) {
        this.establecModificado = establecModificado;
    }

    public String getEstablecRetencion() {
        return establecRetencion;
    }

    public void setEstablecRetencion(String establecRetencion) {
        this.establecRetencion = establecRetencion;
    }

    public String getEstablecRetencion2() {
        return establecRetencion2;
    }

    public void setEstablecRetencion2(String establecRetencion2) {
        this.establecRetencion2 = establecRetencion2;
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

    // The value set here is what the named query compares with its estadoCarga parameter when this
    // row is searched for.
    public void setEstadoCarga(String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getEstadoWb() {
        return estadoWb;
    }

    public void setEstadoWb(String estadoWb) {
        this.estadoWb = estadoWb;
    }

    // Returns the same mutable Date held by the entity, so changing the result also changes this
    // entity.
    public Date getFechaCaducidad() {
        return fechaCaducidad;
    }

    // Stores the reference it is given; later changes to that Date object also change this entity.
    public void setFechaCaducidad(Date fechaCaducidad) {
        this.fechaCaducidad = fechaCaducidad;
    }

    public Date getFechaCarga() {
        return fechaCarga;
    }

    // The TIMESTAMP mapping keeps the time of day of the Date set here.
    public void setFechaCarga(Date fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

    public Date getFechaEmiRetencion() {
        return fechaEmiRetencion;
    }

    public void setFechaEmiRetencion(Date fechaEmiRetencion) {
        this.fechaEmiRetencion = fechaEmiRetencion;
    }

    public Date getFechaEmiRetencion2() {
        return fechaEmiRetencion2;
    }

    public void setFechaEmiRetencion2(Date fechaEmiRetencion2) {
        this.fechaEmiRetencion2 = fechaEmiRetencion2;
    }

    public Date getFechaEmisModificado() {
        return fechaEmisModificado;
    }

    public void setFechaEmisModificado(Date fechaEmisModificado) {
        this.fechaEmisModificado = fechaEmisModificado;
    }

    public Date getFechaEmisionCompro() {
        return fechaEmisionCompro;
    }

    public void setFechaEmisionCompro(Date fechaEmisionCompro) {
        this.fechaEmisionCompro = fechaEmisionCompro;
    }

    public Date getFechaRegistroConta() {
        return fechaRegistroConta;
    }

    public void setFechaRegistroConta(Date fechaRegistroConta) {
        this.fechaRegistroConta = fechaRegistroConta;
    }

    public String getFormasPago() {
        return formasPago;
    }

    public void setFormasPago(String formasPago) {
        this.formasPago = formasPago;
    }

    public String getHashCompras() {
        return hashCompras;
    }

    // Sets the primary key. Set it only before the first persist, because changing the identifier
    // of a persistent entity is not allowed by JPA.
    public void setHashCompras(String hashCompras) {
        this.hashCompras = hashCompras;
    }

    public String getHashRegistroDetalle() {
        return hashRegistroDetalle;
    }

    // The value set here is what the named query compares with its :hash parameter.
    public void setHashRegistroDetalle(String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    public String getHistorialRegistroAnexo() {
        return historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public String getIdentiCreditoTribu() {
        return identiCreditoTribu;
    }

    public void setIdentiCreditoTribu(String identiCreditoTribu) {
        this.identiCreditoTribu = identiCreditoTribu;
    }

    public String getInformante() {
        return informante;
    }

    public void setInformante(String informante) {
        this.informante = informante;
    }

    public String getMarcaCga() {
        return marcaCga;
    }

    public void setMarcaCga(String marcaCga) {
        this.marcaCga = marcaCga;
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

    public BigDecimal getMontoIva1() {
        return montoIva1;
    }

    public void setMontoIva1(BigDecimal montoIva1) {
        this.montoIva1 = montoIva1;
    }

    public BigDecimal getMontoIva2() {
        return montoIva2;
    }

    public void setMontoIva2(BigDecimal montoIva2) {
        this.montoIva2 = montoIva2;
    }

    public BigDecimal getMontoRetencionIva1() {
        return montoRetencionIva1;
    }

    public void setMontoRetencionIva1(BigDecimal montoRetencionIva1) {
        this.montoRetencionIva1 = montoRetencionIva1;
    }

    public BigDecimal getMontoRetencionIva2() {
        return montoRetencionIva2;
    }

    public void setMontoRetencionIva2(BigDecimal montoRetencionIva2) {
        this.montoRetencionIva2 = montoRetencionIva2;
    }

    public BigDecimal getMontoTituloGratuito() {
        return montoTituloGratuito;
    }

    public void setMontoTituloGratuito(BigDecimal montoTituloGratuito) {
        this.montoTituloGratuito = montoTituloGratuito;
    }

    public BigDecimal getMontoTituloOneroso() {
        return montoTituloOneroso;
    }

    public void setMontoTituloOneroso(BigDecimal montoTituloOneroso) {
        this.montoTituloOneroso = montoTituloOneroso;
    }

    public String getNumeroAutorCompro() {
        return numeroAutorCompro;
    }

    public void setNumeroAutorCompro(String numeroAutorCompro) {
        this.numeroAutorCompro = numeroAutorCompro;
    }

    public String getNumeroContratoPp() {
        return numeroContratoPp;
    }

    public void setNumeroContratoPp(String numeroContratoPp) {
        this.numeroContratoPp = numeroContratoPp;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String numeroDocumento) {
        this.numeroDocumento = numeroDocumento;
    }

    public String getNumeroSecuencCompr() {
        return numeroSecuencCompr;
    }

    public void setNumeroSecuencCompr(String numeroSecuencCompr) {
        this.numeroSecuencCompr = numeroSecuencCompr;
    }

    public String getNumeroSerieComprob() {
        return numeroSerieComprob;
    }

    public void setNumeroSerieComprob(String numeroSerieComprob) {
        this.numeroSerieComprob = numeroSerieComprob;
    }

    public String getParteRelacionada() {
        return parteRelacionada;
    }

    public void setParteRelacionada(String parteRelacionada) {
        this.parteRelacionada = parteRelacionada;
    }

    // Never null; returns 0 when the period was never set or loaded as 0.
    public int getPeriodo() {
        return periodo;
    }

    public void setPeriodo(int periodo) {
        this.periodo = periodo;
    }

    public BigDecimal getPorcentajeIce() {
        return porcentajeIce;
    }

    public void setPorcentajeIce(BigDecimal porcentajeIce) {
        this.porcentajeIce = porcentajeIce;
    }

    public String getPuntoEmiModificado() {
        return puntoEmiModificado;
    }

    public void setPuntoEmiModificado(String puntoEmiModificado) {
        this.puntoEmiModificado = puntoEmiModificado;
    }

    public String getPuntoEmiRetencion() {
        return puntoEmiRetencion;
    }

    public void setPuntoEmiRetencion(String puntoEmiRetencion) {
        this.puntoEmiRetencion = puntoEmiRetencion;
    }

    public String getPuntoEmiRetencion2() {
        return puntoEmiRetencion2;
    }

    public void setPuntoEmiRetencion2(String puntoEmiRetencion2) {
        this.puntoEmiRetencion2 = puntoEmiRetencion2;
    }

    public String getRucContribInforman() {
        return rucContribInforman;
    }

    // Accepts null, although the mapped column is declared non-nullable.
    public void setRucContribInforman(String rucContribInforman) {
        this.rucContribInforman = rucContribInforman;
    }

    public String getSecuencial() {
        return secuencial;
    }

    public void setSecuencial(String secuencial) {
        this.secuencial = secuencial;
    }

    public Long getSecuencialModificado() {
        return secuencialModificado;
    }

    public void setSecuencialModificado(Long secuencialModificado) {
        this.secuencialModificado = secuencialModificado;
    }

    public Long getSecuencialRetencion() {
        return secuencialRetencion;
    }

    public void setSecuencialRetencion(Long secuencialRetencion) {
        this.secuencialRetencion = secuencialRetencion;
    }

    public Long getSecuencialRetencion2() {
        return secuencialRetencion2;
    }

    public void setSecuencialRetencion2(Long secuencialRetencion2) {
        this.secuencialRetencion2 = secuencialRetencion2;
    }

    public Integer getTipoProveedor() {
        return tipoProveedor;
    }

    public void setTipoProveedor(Integer tipoProveedor) {
        this.tipoProveedor = tipoProveedor;
    }

    public String getTransDerechoDevolu() {
        return transDerechoDevolu;
    }

    public void setTransDerechoDevolu(String transDerechoDevolu) {
        this.transDerechoDevolu = transDerechoDevolu;
    }

    public BigDecimal getValorRetencionServicio100() {
        return valorRetencionServicio100;
    }

    public void setValorRetencionServicio100(BigDecimal valorRetencionServicio100) {
        this.valorRetencionServicio100 = valorRetencionServicio100;
    }

    // Returns 0 when the header code was never set, because the field is primitive.
    public long getCodigoCabecera() {
        return codigoCabecera;
    }

    // The value set here is what the named query compares with :codigoCabecera.
    public void setCodigoCabecera(long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }
    
    /**
     * @return the valorRetencionIva50
     */
    public BigDecimal getValorRetencionIva50() {
        return valorRetencionIva50;
    }

    /**
     * @param valorRetencionIva50 the valorRetencionIva50 to set
     */
    public void setValorRetencionIva50(BigDecimal valorRetencionIva50) {
        this.valorRetencionIva50 = valorRetencionIva50;
    }

    // Returns the amount mapped to VALOR_RETENCION_NC, labelled valorRetencionNc.
    public BigDecimal getValorRetencionNc() {
        return valorRetencionNc;
    }

    public void setValorRetencionNc(BigDecimal valorRetencionNc) {
        this.valorRetencionNc = valorRetencionNc;
    }

    @Override
    public String toString() {
        // Joins every instance field into one string: a null field prints as null, a date prints
        // in Date.toString form, and the primitive fields print 0 when unset. The last entry is
        // spelled valorRetencionNC, so searches in this output must use that casing.
        return "OBJETO COMPRA:: [anio=" + anio + ", autorizacionModificad=" + autorizacionModificad
                + ", autorizacionRetencion=" + autorizacionRetencion + ", autorizacionRetencion2="
                + autorizacionRetencion2 + ", baseImponibleGraba=" + baseImponibleGraba + ", baseImponibleIce="
                + baseImponibleIce + ", baseImponibleTari0=" + baseImponibleTari0 + ", baseNoGravaIva="
                + baseNoGravaIva + ", codigoOperativo=" + codigoOperativo + ", codigoPeriodoInfor="
                + codigoPeriodoInfor + ", codigoPorcRetIva1=" + codigoPorcRetIva1 + ", codigoPorcRetIva2="
                + codigoPorcRetIva2 + ", codigoPorcentajIva=" + codigoPorcentajIva + ", codigoSecuencTrans="
                + codigoSecuencTrans + ", codigoTipoComproba=" + codigoTipoComproba + ", documentoModificado="
                + documentoModificado + ", establecModificado=" + establecModificado + ", establecRetencion="
                + establecRetencion + ", establecRetencion2=" + establecRetencion2 + ", estado=" + estado
                + ", estadoCarga=" + estadoCarga + ", estadoWb=" + estadoWb + ", fechaCaducidad=" + fechaCaducidad
                + ", fechaCarga=" + fechaCarga + ", fechaEmiRetencion=" + fechaEmiRetencion + ", fechaEmiRetencion2="
                + fechaEmiRetencion2 + ", fechaEmisModificado=" + fechaEmisModificado + ", fechaEmisionCompro="
                + fechaEmisionCompro + ", fechaRegistroConta=" + fechaRegistroConta + ", formasPago=" + formasPago
                + ", hashCompras=" + hashCompras + ", hashRegistroDetalle=" + hashRegistroDetalle
                + ", historialRegistroAnexo=" + historialRegistroAnexo + ", identiCreditoTribu=" + identiCreditoTribu
                + ", informante=" + informante + ", marcaCga=" + marcaCga + ", montoIce=" + montoIce + ", montoIva="
                + montoIva + ", montoIva1=" + montoIva1 + ", montoIva2=" + montoIva2 + ", montoRetencionIva1="
                + montoRetencionIva1 + ", montoRetencionIva2=" + montoRetencionIva2 + ", montoTituloGratuito="
                + montoTituloGratuito + ", montoTituloOneroso=" + montoTituloOneroso + ", numeroAutorCompro="
                + numeroAutorCompro + ", numeroContratoPp=" + numeroContratoPp + ", numeroDocumento=" + numeroDocumento
                + ", numeroSecuencCompr=" + numeroSecuencCompr + ", numeroSerieComprob=" + numeroSerieComprob
                + ", parteRelacionada=" + parteRelacionada + ", periodo=" + periodo + ", porcentajeIce=" + porcentajeIce
                + ", puntoEmiModificado=" + puntoEmiModificado + ", puntoEmiRetencion=" + puntoEmiRetencion
                + ", puntoEmiRetencion2=" + puntoEmiRetencion2 + ", rucContribInforman=" + rucContribInforman
                + ", secuencial=" + secuencial + ", secuencialModificado=" + secuencialModificado
                + ", secuencialRetencion=" + secuencialRetencion + ", secuencialRetencion2=" + secuencialRetencion2
                + ", tipoProveedor=" + tipoProveedor + ", transDerechoDevolu=" + transDerechoDevolu
                + ", valorRetencionServicio100=" + valorRetencionServicio100 + ", baseImponibleExentaIva="
                + baseImponibleExentaIva + ", valorRetencionIva10=" + valorRetencionIva10 + ", valorRetencionIva20="
                + valorRetencionIva20 + ", totalBaseImponibleReembolso=" + totalBaseImponibleReembolso
                + ", codigoCabecera=" + codigoCabecera + ", razonSocial=" + razonSocial + ", valorRetencionIva50="
                + valorRetencionIva50 + ", valorRetencionNC=" + valorRetencionNc + "]";
    }

}
