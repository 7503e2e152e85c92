/*
 * Maps one row of AIR_RETENCIONES_OTROS to a JPA entity made only of annotated fields, each with a
 * plain getter and setter, so all persistence behaviour comes from the annotations. The @Id sits
 * on a field, so the provider uses field access and reads and writes the fields directly. The
 * named query loads rows whose origin hash, detail hash and load state all equal the bound values.
 * Several fields carry EtiquetaAnexo with a nombre, and two of them also set soportaNA to true.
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
@Table(name ="AIR_RETENCIONES_OTROS")
@NamedQueries({
	// Callers bind codigoOrigen, hash and estadoCarga, which are matched against hashOrigen,
	// hashRegistroDetalle and estadoCarga. The parameter name codigoOrigen differs from the field
	// it filters, so it must be bound under that exact name. Because each condition is a plain
	// equality, a null bound to any parameter matches no row.
	@NamedQuery(name =   "RetencionOtro.ObtenerPorHashEstado",
				query = "SELECT r FROM RetencionOtro r WHERE r.hashOrigen ="
						+ " :codigoOrigen AND r.hashRegistroDetalle = :hash AND r.estadoCarga ="
						+ " :estadoCarga")
})
public class RetencionOtro implements Serializable {
	
	// Fixed at 1, so serialized instances stay compatible across builds for as long as this value
	// is left unchanged.
	private static final long serialVersionUID = 1L;

	// No column name is given, so JPA maps this field to a column named after the field, as it
	// also does for estado, informante, periodo, porcentaje and secuencial.
	@Column(precision =  22)
	private Integer anio;
	
	// Declared non-null and at most four characters, and stored as text rather than as a number.
	@Column(name = "ANIO_RETENCION", nullable = false, length = 4)
	private String anioRetencion;
	
	// With precision 6 and no decimals, the column holds whole numbers of up to six digits.
	@EtiquetaAnexo (nombre = "anioUtDiv")
	@Column(name = "ANIO_UTILIDADES_DIVIDENDO", precision =  6)
	private Long anioUtilidadesDividendo;
	
	// Precision 14 with scale 2 leaves 12 digits before the decimal point, so the largest value is
	// 999999999999.99.
	@EtiquetaAnexo (nombre = "baseImpAir")
	@Column(name = "BASE_IMPONIBLE", precision =  14, scale =  2)
	private BigDecimal baseImponible;
	
	@Column(name = "CODIGO_OPERATIVO", length = 5)
	private String codigoOperativo;

	// Non-null and a single character, so the identification type is stored as a one-character
	// code.
	@Column(name = "CODIGO_TIPO_IDENTIFICACION", nullable = false, length = 1)
	private String codigoTipoIdentificacion;
	
	@EtiquetaAnexo (nombre = "codRetAir")
	@Column(name = "CODIGO_TIPO_RETENCION", length = 10)
	private String codigoTipoRetencion;
	@Column(length = 4)
	private String estado;
	// One of the three columns the named query filters on, at most four characters.
	@Column(name = "ESTADO_CARGA", length = 4)
	private String estadoCarga;
	@Column(name = "ESTADO_WB", length = 1)
	private String estadoWb;
	// TIMESTAMP keeps both date and time of day, unlike fechaPagoDividendo below, which is mapped
	// as DATE.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FECHA_CARGA")
	private Date fechaCarga;
	
	// Mapped as DATE, so any time of day in the Date is not kept in the column. This is one of the
	// two tags here that set soportaNA to true.
	@EtiquetaAnexo (nombre = "fechaPagoDiv", soportaNA = true)
	@Temporal (TemporalType.DATE)
	@Column(name = "FECHA_PAGO_DIVIDENDO")
	private Date fechaPagoDividendo;
	
	// Bound through the query parameter codigoOrigen rather than a parameter named after this
	// field.
	@Column(name = "HASH_ORIGEN", length = 32)
	private String hashOrigen;
	// Primary key of the table, limited to 32 characters and non-null. No generation strategy is
	// declared, so the caller must assign it before persisting.
	@Id
	@Column(name = "HASH_OTROS", nullable = false, length = 32)
	private String hashOtros;
	// Filtered by the hash parameter of the named query, at most 32 characters like the other hash
	// columns.
	@Column(name = "HASH_REGISTRO_DETALLE", length = 32)
	private String hashRegistroDetalle;
	@Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
	private String historialRegistroAnexo;
	@Column(nullable = false, length = 13)
	private String informante;
	@Column(name = "MES_RETENCION", nullable = false, length = 2)
	private String mesRetencion;

	// Precision 15 with scale 2 allows 13 integer digits, one more than baseImponible and
	// valorRetenido. Its tag also sets soportaNA to true.
	@EtiquetaAnexo (nombre="imRentaSoc",soportaNA = true)
	@Column(name = "MONTO_IR_PAGADO_DIVIDENDO", precision =  15, scale =  2)
	private BigDecimal montoIrPagadoDividendo;
	
	// Non-null with precision 3, so the column holds counts from 0 up to 999.
	@Column(name = "NUMERO_RETENCIONES", nullable = false, precision =  3)
	private Long numeroRetenciones;
	@Column(name = "ORIGEN_RETENCION", length = 2)
	private String origenRetencion;
	@Column(precision =  3)
	private Integer periodo;
	
	// Precision 5 with scale 2 caps the stored percentage at 999.99, for example 12.50.
	@EtiquetaAnexo (nombre = "porcentajeAir")
	@Column(precision =  5, scale =  2)
	private BigDecimal porcentaje;
	
	// Non-null and at most 13 characters, the same length as informante.
	@Column(name = "RUC_CED_PAS_RETENIDO", nullable = false, length = 13)
	private String rucCedPasRetenido;
	@Column(length = 30)
	private String secuencial;
	
	@EtiquetaAnexo (nombre = "valRetAir")
	@Column(name = "VALOR_RETENIDO", precision =  14, scale =  2)
	private BigDecimal valorRetenido;
	
	// Precision 9 with scale 2 allows up to 9999999.99 in the column.
	@EtiquetaAnexo (nombre = "numCajBan")
	@Column(name = "CANTIDAD_CAJAS_BANANO", precision = 9, scale = 2)
	private  BigDecimal cantidadCajasBanano;
	
	// Precision 5 with scale 2 caps the stored price at 999.99.
	@EtiquetaAnexo (nombre = "precCajBan")
	@Column(name = "PRECIO_CAJA_BANANO", precision = 5, scale = 2)
	private  BigDecimal precioCajaBanano;
	
	public Integer getAnio() {
		return anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	public String getAnioRetencion() {
		return anioRetencion;
	}

	public void setAnioRetencion(String anioRetencion) {
		this.anioRetencion = anioRetencion;
	}

	public Long getAnioUtilidadesDividendo() {
		return anioUtilidadesDividendo;
	}

	public void setAnioUtilidadesDividendo(Long anioUtilidadesDividendo) {
		this.anioUtilidadesDividendo = anioUtilidadesDividendo;
	}

	public BigDecimal getBaseImponible() {
		return baseImponible;
	}

	public void setBaseImponible(BigDecimal baseImponible) {
		this.baseImponible = baseImponible;
	}

	public String getCodigoOperativo() {
		return codigoOperativo;
	}

	public void setCodigoOperativo(String codigoOperativo) {
		this.codigoOperativo = codigoOperativo;
	}

	public String getCodigoTipoIdentificacion() {
		return codigoTipoIdentificacion;
	}

	public void setCodigoTipoIdentificacion(String codigoTipoIdentificacion) {
		this.codigoTipoIdentificacion = codigoTipoIdentificacion;
	}

	public String getCodigoTipoRetencion() {
		return codigoTipoRetencion;
	}

	public void setCodigoTipoRetencion(String codigoTipoRetencion) {
		this.codigoTipoRetencion = codigoTipoRetencion;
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

	public Date getFechaPagoDividendo() {
		return fechaPagoDividendo;
	}

	public void setFechaPagoDividendo(Date fechaPagoDividendo) {
		this.fechaPagoDividendo = fechaPagoDividendo;
	}

	public String getHashOrigen() {
		return hashOrigen;
	}

	public void setHashOrigen(String hashOrigen) {
		this.hashOrigen = hashOrigen;
	}

	public String getHashOtros() {
		return hashOtros;
	}

	// Sets the primary key, so it has to be called before the entity is persisted.
	public void setHashOtros(String hashOtros) {
		this.hashOtros = hashOtros;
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

	public String getInformante() {
		return informante;
	}

	public void setInformante(String informante) {
		this.informante = informante;
	}

	public String getMesRetencion() {
		return mesRetencion;
	}

	public void setMesRetencion(String mesRetencion) {
		this.mesRetencion = mesRetencion;
	}

	public BigDecimal getMontoIrPagadoDividendo() {
		return montoIrPagadoDividendo;
	}

	public void setMontoIrPagadoDividendo(BigDecimal montoIrPagadoDividendo) {
		this.montoIrPagadoDividendo = montoIrPagadoDividendo;
	}

	public Long getNumeroRetenciones() {
		return numeroRetenciones;
	}

	public void setNumeroRetenciones(Long numeroRetenciones) {
		this.numeroRetenciones = numeroRetenciones;
	}

	public String getOrigenRetencion() {
		return origenRetencion;
	}

	public void setOrigenRetencion(String origenRetencion) {
		this.origenRetencion = origenRetencion;
	}

	public Integer getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Integer periodo) {
		this.periodo = periodo;
	}

	public BigDecimal getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(BigDecimal porcentaje) {
		this.porcentaje = porcentaje;
	}

	public String getRucCedPasRetenido() {
		return rucCedPasRetenido;
	}

	public void setRucCedPasRetenido(String rucCedPasRetenido) {
		this.rucCedPasRetenido = rucCedPasRetenido;
	}

	public String getSecuencial() {
		return secuencial;
	}

	public void setSecuencial(String secuencial) {
		this.secuencial = secuencial;
	}

	public BigDecimal getValorRetenido() {
		return valorRetenido;
	}

	public void setValorRetenido(BigDecimal valorRetenido) {
		this.valorRetenido = valorRetenido;
	}

	public BigDecimal getCantidadCajasBanano() {
		return cantidadCajasBanano;
	}

	// Stores the given BigDecimal reference as is, and the stored decimal places are bound by the
	// column scale of 2.
	public void setCantidadCajasBanano(BigDecimal cantidadCajasBanano) {
		this.cantidadCajasBanano = cantidadCajasBanano;
	}

	public BigDecimal getPrecioCajaBanano() {
		return precioCajaBanano;
	}

	public void setPrecioCajaBanano(BigDecimal precioCajaBanano) {
		this.precioCajaBanano = precioCajaBanano;
	}
	
}
