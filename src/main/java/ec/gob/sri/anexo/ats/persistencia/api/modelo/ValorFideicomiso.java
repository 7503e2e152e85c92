/*
 * Maps one row of IVA_VALOR_FIDEICOMISOS to a JPA entity made of annotated fields with plain
 * getters and setters. Its named query returns rows whose hashFideicomisos, hashRegistroDetalle
 * and estadoCarga equal the bound values. Fields tagged with EtiquetaAnexo carry a nombre, and
 * three of those names (fechaPagoDiv, imRentaSoc, anioUtDiv) are also used on RetencionOtro. Only
 * the identifier column is declared non-null, so every other field may be left null when
 * persisting.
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
@Table(name = "IVA_VALOR_FIDEICOMISOS")
@NamedQueries({
	// Callers bind hashFideicomiso, hash and estadoCarga. The first is singular although the field
	// is hashFideicomisos, so it must be bound under the singular name. Because each condition is
	// a plain equality, a null parameter matches no row.
	@NamedQuery(name = "ValorFideicomiso.ObtenerPorHashEstado",
				query = "SELECT v FROM ValorFideicomiso v WHERE v.hashFideicomisos = :hashFideicomiso AND"
						+ " v.hashRegistroDetalle =" + " :hash AND v.estadoCarga = :estadoCarga") })
public class ValorFideicomiso implements Serializable {
	// Kept at 1 so serialized instances stay compatible while the value is unchanged.
	private static final long serialVersionUID = 1L;

	// Primary key of up to 255 characters with no declared generation strategy, so the caller must
	// assign it before persisting. Because the @Id sits on a field, JPA uses field access for this
	// entity.
	@Id
	@Column(name = "HASH_VALOR_FIDEICOMISO", unique = true, nullable = false, length = 255)
	private String hashValorFideicomiso;

	// With no column name given, the column takes the field name, as it also does for estado,
	// informante, periodo and secuencial.
	@Column(precision = 10)
	private Integer anio;

	@Column(name = "CODIGO_OPERATIVO", length = 5)
	private String codigoOperativo;

	// The code is stored as a whole number of up to ten digits rather than as text.
	@EtiquetaAnexo (nombre = "tipoFideicomiso")
	@Column(name = "CODIGO_TIPO_FIDEICOMISO", precision = 10)
	private Long codigoTipoFideicomiso;

	@Column(length = 4)
	private String estado;

	// Compared with the estadoCarga parameter of the named query, at most four characters.
	@Column(name = "ESTADO_CARGA", length = 4)
	private String estadoCarga;

	// TIMESTAMP keeps the time of day, while fechaPagoDiv below keeps only the date.
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FECHA_CARGA")
	private Date fechaCarga;

	// Holds up to 255 characters, while hashRegistroDetalle is limited to 32.
	@Column(name = "HASH_FIDEICOMISOS", length = 255)
	private String hashFideicomisos;

	@Column(name = "HASH_REGISTRO_DETALLE", length = 32)
	private String hashRegistroDetalle;

	@Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
	private String historialRegistroAnexo;

	// Allows 20 characters, more than the 13 that RetencionOtro allows for its informante.
	@Column(length = 20)
	private String informante;

	@Column(precision = 10)
	private Integer periodo;
	
	@EtiquetaAnexo (nombre = "porRetF")
	@Column (name = "PORCENTAJE_RETENCION", precision = 5)
	private BigDecimal porcentajeRetencion;
	
	@Column (length = 255)
	private String secuencial;
	
	// Precision 38 with scale 15 leaves 23 integer digits. valorIndividual, valorRetencion and
	// impuestoRentaDividendo use the same layout.
	@EtiquetaAnexo (nombre = "totalF")
	@Column (name = "TOTAL_FIDEICOMISO", precision = 38, scale = 15)
	private BigDecimal totalFideicomiso;
	
	@EtiquetaAnexo (nombre = "individualF")
	@Column (name = "VALOR_INDIVIDUAL", precision = 38, scale = 15)
	private BigDecimal valorIndividual;
	
	@EtiquetaAnexo (nombre = "valorRetF")
	@Column (name = "VALOR_RETENCION", precision = 38, scale = 15)
	private BigDecimal valorRetencion;
	
	// DATE mapping drops any time of day from the stored value. Unlike RetencionOtro, this tag
	// does not set soportaNA.
	@EtiquetaAnexo (nombre = "fechaPagoDiv")
	@Temporal (TemporalType.DATE)
	@Column(name = "FECHA_PAGO_DIVIDENDO")
	private Date fechaPagoDiv;
	
	// Shares the tag name imRentaSoc with RetencionOtro.montoIrPagadoDividendo, but its column
	// uses scale 15 instead of 2.
	@EtiquetaAnexo (nombre = "imRentaSoc")
	@Column(name = "IMPUESTO_RENTA_DIV", precision =  38, scale =  15)
	private BigDecimal impuestoRentaDividendo;
	
	// Typed as BigDecimal with precision 4, whereas RetencionOtro keeps its anioUtDiv value as a
	// Long.
	@EtiquetaAnexo (nombre = "anioUtDiv")
	@Column(name = "ANIO_UTILIDAD_DIV", precision =  4)
	private BigDecimal anioUtilidadDividendo;
	
	
	public Date getFechaPagoDiv() {
		return fechaPagoDiv;
	}

	public void setFechaPagoDiv(Date fechaPagoDiv) {
		this.fechaPagoDiv = fechaPagoDiv;
	}

	public String getHashValorFideicomiso() {
		return hashValorFideicomiso;
	}

	// Sets the primary key, so it must be called before the entity is persisted.
	public void setHashValorFideicomiso(String hashValorFideicomiso) {
		this.hashValorFideicomiso = hashValorFideicomiso;
	}

	public Integer getAnio() {
		return anio;
	}

	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	public String getCodigoOperativo() {
		return codigoOperativo;
	}

	public void setCodigoOperativo(String codigoOperativo) {
		this.codigoOperativo = codigoOperativo;
	}

	public Long getCodigoTipoFideicomiso() {
		return codigoTipoFideicomiso;
	}

	public void setCodigoTipoFideicomiso(Long codigoTipoFideicomiso) {
		this.codigoTipoFideicomiso = codigoTipoFideicomiso;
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

	public Date getFechaCarga() {
		return fechaCarga;
	}

	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

	public String getHashFideicomisos() {
		return hashFideicomisos;
	}

	public void setHashFideicomisos(String hashFideicomisos) {
		this.hashFideicomisos = hashFideicomisos;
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

	public Integer getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Integer periodo) {
		this.periodo = periodo;
	}

	public BigDecimal getPorcentajeRetencion() {
		return porcentajeRetencion;
	}

	public void setPorcentajeRetencion(BigDecimal porcentajeRetencion) {
		this.porcentajeRetencion = porcentajeRetencion;
	}

	public String getSecuencial() {
		return secuencial;
	}

	public void setSecuencial(String secuencial) {
		this.secuencial = secuencial;
	}

	public BigDecimal getTotalFideicomiso() {
		return totalFideicomiso;
	}

	public void setTotalFideicomiso(BigDecimal totalFideicomiso) {
		this.totalFideicomiso = totalFideicomiso;
	}

	public BigDecimal getValorIndividual() {
		return valorIndividual;
	}

	public void setValorIndividual(BigDecimal valorIndividual) {
		this.valorIndividual = valorIndividual;
	}

	public BigDecimal getValorRetencion() {
		return valorRetencion;
	}

	public void setValorRetencion(BigDecimal valorRetencion) {
		this.valorRetencion = valorRetencion;
	}

	public BigDecimal getImpuestoRentaDividendo() {
		return impuestoRentaDividendo;
	}

	public void setImpuestoRentaDividendo(BigDecimal impuestoRentaDividendo) {
		this.impuestoRentaDividendo = impuestoRentaDividendo;
	}

	public BigDecimal getAnioUtilidadDividendo() {
		return anioUtilidadDividendo;
	}

	// Accepts any BigDecimal; only the precision-4 column limits what the database stores.
	public void setAnioUtilidadDividendo(BigDecimal anioUtilidadDividendo) {
		this.anioUtilidadDividendo = anioUtilidadDividendo;
	}
	
}
