/*
 * Maps each row of table IRF_RENDIMIENTOS to a JPA entity that only holds state, with plain
 * getters and setters and no validation. Its primary key is the hashRendimiento string, which
 * nothing generates, so a caller must set it before persisting, and two instances with equal
 * hashes stand for the same row. The codigoCabecera value, stored in CODIGO_RIG_ATS_CABECERA,
 * groups rows, and the single named query narrows by that code, the detail hash and the load
 * state. Only three fields carry an EtiquetaAnexo name: parteRel, tipoRetenido and razonSocial.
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
@Table(name = "IRF_RENDIMIENTOS")
@NamedQueries({
    // All three conditions are exact equality, so a caller must supply the cabecera code, the
    // detail hash and the load state. Neither the detail hash nor the load state is the key, so
    // the query can return several rows for one cabecera code.
    @NamedQuery(name = "Rendimiento.ObtenerPorHashEstado", query = "SELECT r FROM Rendimiento r WHERE " +
            "r.codigoCabecera = :codigoCabecera " +
            "AND r.hashRegistroDetalle = :hash " +
            "AND r.estadoCarga = :estadoCarga")
})
public class Rendimiento implements Serializable {

    private static final long serialVersionUID = 1L;

    // Required and held to four digits, like the two-digit month below.
    @Column(name = "ANIO_RENDIMIENTO", nullable = false, precision = 4)
    private Integer anioRendimiento;

    // Kept as a String of up to 49 characters, so any leading zeros are preserved as written.
    @Column(name = "AUTORIZACION_RETENCION", length = 49)
    private String autorizacionRetencion;

    // A primitive long cannot hold null. If setCodigoCabecera is never called it stays 0, and 0 is
    // what gets written.
    @Column(name = "CODIGO_RIG_ATS_CABECERA", precision = 38)
    private long codigoCabecera;

    @Column(name = "CODIGO_CANTON", length = 2)
    private String codigoCanton;

    @Column(name = "CODIGO_PROVINCIA", length = 2)
    private String codigoProvincia;

    @Column(name = "CODIGO_TIPO_COMPROBA", length = 4)
    private String codigoTipoComproba;

    @Column(name = "CODIGO_TIPO_RENDIMIENTO", nullable = false, length = 10)
    private String codigoTipoRendimiento;

    @Column(name = "ESTABLEC_RETENCION", length = 3)
    private String establecRetencion;

    // No name is given, so the column takes the field name. It holds up to 4 characters and is
    // separate from estadoCarga, which is the one the named query filters on.
    @Column(length = 4)
    private String estado;

    // Load state matched by the named query's estadoCarga parameter.
    @Column(name = "ESTADO_CARGA", length = 4)
    private String estadoCarga;

    @Column(name = "ESTADO_WB", length = 1)
    private String estadoWb;

    // TIMESTAMP keeps both the date and the time of day, while fechaEmiRetencion below keeps only
    // the date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "FECHA_CARGA")
    private Date fechaCarga;

    @Temporal(TemporalType.DATE)
    @Column(name = "FECHA_EMI_RETENCION")
    private Date fechaEmiRetencion;

    // Detail hash matched by the named query. It is a different field from hashRendimiento, which
    // is the key.
    @Column(name = "HASH_REGISTRO_DETALLE", length = 32)
    private String hashRegistroDetalle;

    // Assigned, not generated: with no @GeneratedValue, this must be non-null and unique before
    // persist.
    @Id
    @Column(name = "HASH_RENDIMIENTO", nullable = false, length = 32)
    private String hashRendimiento;

    @Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
    private String historialRegistroAnexo;

    // The column name defaults to the field name. It is required and holds up to 20 characters.
    @Column(nullable = false, length = 20)
    private String informante;

    @Column(name = "MES_RENDIMIENTO", nullable = false, precision = 2)
    private Integer mesRendimiento;

    // Precision 5 and scale 2 allow values up to 999.99.
    @Column(precision = 5, scale = 2)
    private BigDecimal porcentaje;

    @Column(name = "PUNTO_EMI_RETENCION", length = 3)
    private String puntoEmiRetencion;

    @Column(name = "RENDIMIENTO_GENERADO", precision = 14, scale = 2)
    private BigDecimal rendimientoGenerado;

    // rucCiCliente and tipoIdentificacion are required, while their Original counterparts are
    // optional and may be left null.
    @Column(name = "RUC_CI_CLIENTE", nullable = false, length = 13)
    private String rucCiCliente;

    @Column(name = "RUC_CI_CLIENTE_ORIGINAL", length = 13)
    private String rucCiClienteOriginal;

    // Up to 20 characters of text, separate from the numeric secuencialRetencion below, which
    // holds at most 9 digits (999999999).
    @Column(length = 20)
    private String secuencial;

    @Column(name = "SECUENCIAL_RETENCION", precision = 9)
    private Long secuencialRetencion;

    @Column(name = "TIPO_IDENTIFICACION", nullable = false, length = 1)
    private String tipoIdentificacion;

    @Column(name = "TIPO_IDENTIFICACION_ORIGINAL", length = 1)
    private String tipoIdentificacionOriginal;

    // Both totals use precision 14 and scale 2, so they reach at most 999999999999.99.
    @Column(name = "TOTAL_DEPOSITO", precision = 14, scale = 2)
    private BigDecimal totalDeposito;

    @Column(name = "TOTAL_RETENCION", precision = 14, scale = 2)
    private BigDecimal totalRetencion;

    // First of the three fields with an EtiquetaAnexo name. Its label, parteRelFid, differs from
    // the field name.
    @EtiquetaAnexo(nombre = "parteRelFid")
    @Column(name = "PARTE_RELACIONADA", length = 2)
    private String parteRel;

    @EtiquetaAnexo(nombre="tipoRete")
    @Column(name = "TIPO_RETENIDO", length = 2)
    private String tipoRetenido;

    // Optional, up to 250 characters.
    @EtiquetaAnexo(nombre="denoBenefi")
    @Column(name = "RAZON_SOCIAL", length = 250)
    private String razonSocial;

    public String getParteRel() {
        return parteRel;
    }

    public void setParteRel(String parteRel) {
        this.parteRel = parteRel;
    }

    public Integer getAnioRendimiento() {
        return anioRendimiento;
    }

    public void setAnioRendimiento(Integer anioRendimiento) {
        this.anioRendimiento = anioRendimiento;
    }

    public String getAutorizacionRetencion() {
        return autorizacionRetencion;
    }

    public void setAutorizacionRetencion(String autorizacionRetencion) {
        this.autorizacionRetencion = autorizacionRetencion;
    }

    public long getCodigoCabecera() {
        return codigoCabecera;
    }

    // The named query compares this value exactly with its codigoCabecera parameter.
    public void setCodigoCabecera(long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public String getCodigoCanton() {
        return codigoCanton;
    }

    public void setCodigoCanton(String codigoCanton) {
        this.codigoCanton = codigoCanton;
    }

    public String getCodigoProvincia() {
        return codigoProvincia;
    }

    public void setCodigoProvincia(String codigoProvincia) {
        this.codigoProvincia = codigoProvincia;
    }

    public String getCodigoTipoComproba() {
        return codigoTipoComproba;
    }

    public void setCodigoTipoComproba(String codigoTipoComproba) {
        this.codigoTipoComproba = codigoTipoComproba;
    }

    public String getCodigoTipoRendimiento() {
        return codigoTipoRendimiento;
    }

    public void setCodigoTipoRendimiento(String codigoTipoRendimiento) {
        this.codigoTipoRendimiento = codigoTipoRendimiento;
    }

    public String getEstablecRetencion() {
        return establecRetencion;
    }

    public void setEstablecRetencion(String establecRetencion) {
        this.establecRetencion = establecRetencion;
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

    public void setEstadoCarga(String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getEstadoWb() {
        return estadoWb;
    }

    public void setEstadoWb(String estadoWb) {
        this.estadoWb = estadoWb;
    }

    public Date getFechaCarga() {
        return fechaCarga;
    }

    public void setFechaCarga(Date fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

    public Date getFechaEmiRetencion() {
        return fechaEmiRetencion;
    }

    public void setFechaEmiRetencion(Date fechaEmiRetencion) {
        this.fechaEmiRetencion = fechaEmiRetencion;
    }

    public String getHashRegistroDetalle() {
        return hashRegistroDetalle;
    }

    public void setHashRegistroDetalle(String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    public String getHashRendimiento() {
        return hashRendimiento;
    }

    // Under JPA the key of a managed entity must not change, so set this only on a new instance
    // before persist.
    public void setHashRendimiento(String hashRendimiento) {
        this.hashRendimiento = hashRendimiento;
    }

    public String getHistorialRegistroAnexo() {
        return historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public String getInformante() {
        return informante;
    }

    public void setInformante(String informante) {
        this.informante = informante;
    }

    public Integer getMesRendimiento() {
        return mesRendimiento;
    }

    public void setMesRendimiento(Integer mesRendimiento) {
        this.mesRendimiento = mesRendimiento;
    }

    public BigDecimal getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(BigDecimal porcentaje) {
        this.porcentaje = porcentaje;
    }

    public String getPuntoEmiRetencion() {
        return puntoEmiRetencion;
    }

    public void setPuntoEmiRetencion(String puntoEmiRetencion) {
        this.puntoEmiRetencion = puntoEmiRetencion;
    }

    public BigDecimal getRendimientoGenerado() {
        return rendimientoGenerado;
    }

    public void setRendimientoGenerado(BigDecimal rendimientoGenerado) {
        this.rendimientoGenerado = rendimientoGenerado;
    }

    public String getRucCiCliente() {
        return rucCiCliente;
    }

    public void setRucCiCliente(String rucCiCliente) {
        this.rucCiCliente = rucCiCliente;
    }

    public String getRucCiClienteOriginal() {
        return rucCiClienteOriginal;
    }

    public void setRucCiClienteOriginal(String rucCiClienteOriginal) {
        this.rucCiClienteOriginal = rucCiClienteOriginal;
    }

    public String getSecuencial() {
        return secuencial;
    }

    public void setSecuencial(String secuencial) {
        this.secuencial = secuencial;
    }

    public Long getSecuencialRetencion() {
        return secuencialRetencion;
    }

    public void setSecuencialRetencion(Long secuencialRetencion) {
        this.secuencialRetencion = secuencialRetencion;
    }

    public String getTipoIdentificacion() {
        return tipoIdentificacion;
    }

    public void setTipoIdentificacion(String tipoIdentificacion) {
        this.tipoIdentificacion = tipoIdentificacion;
    }

    public String getTipoIdentificacionOriginal() {
        return tipoIdentificacionOriginal;
    }

    public void setTipoIdentificacionOriginal(String tipoIdentificacionOriginal) {
        this.tipoIdentificacionOriginal = tipoIdentificacionOriginal;
    }

    public BigDecimal getTotalDeposito() {
        return totalDeposito;
    }

    public void setTotalDeposito(BigDecimal totalDeposito) {
        this.totalDeposito = totalDeposito;
    }

    public BigDecimal getTotalRetencion() {
        return totalRetencion;
    }

    public void setTotalRetencion(BigDecimal totalRetencion) {
        this.totalRetencion = totalRetencion;
    }

    public String getTipoRetenido() {
        return tipoRetenido;
    }

    public void setTipoRetenido(String tipoRetenido) {
        this.tipoRetenido = tipoRetenido;
    }

    public String getRazonSocial() {
        return razonSocial;
    }

    public void setRazonSocial(String razonSocial) {
        this.razonSocial = razonSocial;
    }
}
