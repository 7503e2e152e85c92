package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * Entidad que almacena la informacion de montos de rendimientos
 */
@Entity
@Table(name = "RIG_ATS_MONTOS_RENDIMIENTO")
@NamedQueries({ @NamedQuery(name = "MontoRendimiento.ObtenerPorRendimientoHashEstado", query = "SELECT m "
		+ "FROM MontoRendimiento m "
		+ "WHERE m.codigoIrfRendimientos = :hashRendimiento "
		+ "AND m.hashRegistroDetalle = :hash "
		+ "AND m.estadoCarga = :estadoCarga "
		+ "AND m.tipoRendimiento = :tipoRendimiento"),
		@NamedQuery(name = "MontoRendimiento.ObtenerPorComprobanteHashEstado", query = "SELECT m "
				+ "FROM MontoRendimiento m "
				+ "WHERE m.comprobanteRetencion.codigoComprobantesRetencion = :codigoComprobante "
				+ "AND m.hashRegistroDetalle = :hash "
				+ "AND m.estadoCarga = :estadoCarga"),
		@NamedQuery(name = "MontoRendimiento.ObtenerPorRendimientoHashEstadoComprobante", query = "SELECT m "
				+ "FROM MontoRendimiento m "
				+ "WHERE m.codigoIrfRendimientos = :hashRendimiento "
				+ "AND m.hashRegistroDetalle = :hash "
				+ "AND m.estadoCarga = :estadoCarga "
				+ "AND m.comprobanteRetencion.codigoComprobantesRetencion is not null") })
public class MontoRendimiento implements Serializable {

	/**
	 * Identificador numero de secuencia
	 */
	private static final long serialVersionUID = 1L;

	// Primary key of at most 32 characters. Nothing here generates it, so it must be assigned
	// before persisting.
	@Id
	@Column(name = "CODIGO_MONTOS_RENDIMIENTO", unique = true, nullable = false, length = 32)
	private String codigoMontosRendimiento;

	// This holds the code of the parent rendimiento as a plain string, not as a relation. The
	// named queries bind it as :hashRendimiento.
	@Column(name = "CODIGO_IRF_RENDIMIENTOS", nullable = false, length = 32)
	private String codigoIrfRendimientos;

	/**
	 * Estado de carga del registro
	 */
	@Column(name = "ESTADO_CARGA", nullable = false, length = 4)
	private String estadoCarga;

	/**
	 * Hash del registro, identifica de forma irrepetible un registro.
	 */
	@Column(name = "HASH_REGISTRO_DETALLE", nullable = false, length = 32)
	private String hashRegistroDetalle;

	/**
	 * Historial de errores y advertencias del registro
	 */
	@Column(name = "HISTORIAL_REGISTRO_ANEXO", nullable = false, length = 300)
	private String historialRegistroAnexo;

	// This field is mapped to the annex label baseImpAir. Values are stored with two decimal
	// places and at most 14 digits in total, so larger or more precise amounts are rejected or
	// rounded by the database.
	@EtiquetaAnexo(nombre = "baseImpAir")
	@Column(name = "RENDIMIENTO_GENERADO", nullable = false, precision = 14, scale = 2)
	private BigDecimal rendimientoGenerado;

	// The annex retention code (codRetAir) is stored in this field.
	// ObtenerPorRendimientoHashEstado filters on it, so the same rendimiento and hash can have one
	// row per code.
	@EtiquetaAnexo(nombre = "codRetAir")
	@Column(name = "TIPO_RENDIMIENTO", nullable = false, length = 5)
	private String tipoRendimiento;

	@EtiquetaAnexo(nombre = "deposito")
	@Column(name = "TOTAL_DEPOSITO", nullable = false, precision = 14, scale = 2)
	private BigDecimal totalDeposito;

	// A primitive int, so an unset value persists as 0, which satisfies nullable = false without
	// an explicit value.
	@Column(name = "CODIGO_PERIODO", nullable = false)
	private int codPeriodo;

	@Column(name = "IDENTIFICACION_INFORMANTE", nullable = false)
	private String identificacionInformante;

	// The join column may be null. ObtenerPorRendimientoHashEstadoComprobante returns only rows
	// that have a comprobante, and ObtenerPorComprobanteHashEstado navigates through this relation
	// to reach them.
	@ManyToOne
	@JoinColumn(name = "CODIGO_COMPROBANTES_RETENCION")
	private ComprobanteRetencion comprobanteRetencion;

	// Getters&Setters

	/**
	 * Método obtiene el código de un monto de rendimientos
	 */
	public String getCodigoMontosRendimiento() {
		return codigoMontosRendimiento;
	}

	/**
	 * Método establece el código de un monto de rendimientos
	 */
	public void setCodigoMontosRendimiento(String codigoMontosRendimiento) {
		this.codigoMontosRendimiento = codigoMontosRendimiento;
	}

	/**
	 * Método obtiene el código de rendimientos
	 */
	public String getCodigoIrfRendimientos() {
		return codigoIrfRendimientos;
	}

	/**
	 * Método establece el código de rendimientos
	 */
	public void setCodigoIrfRendimientos(String codigoIrfRendimientos) {
		this.codigoIrfRendimientos = codigoIrfRendimientos;
	}

	/**
	 * Método obtiene el estado de carga
	 */
	public String getEstadoCarga() {
		return estadoCarga;
	}

	/**
	 * Método establece el estado de carga
	 */
	public void setEstadoCarga(String estadoCarga) {
		this.estadoCarga = estadoCarga;
	}

	/**
	 * Método obtiene el hash de registro detalle
	 */
	public String getHashRegistroDetalle() {
		return hashRegistroDetalle;
	}

	/**
	 * Método establece el hash de registro detalle
	 */
	public void setHashRegistroDetalle(String hashRegistroDetalle) {
		this.hashRegistroDetalle = hashRegistroDetalle;
	}

	/**
	 * Método obtiene el historial de registro anexo
	 */
	public String getHistorialRegistroAnexo() {
		return historialRegistroAnexo;
	}

	/**
	 * Método establece el historial de registro anexo
	 */
	public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
		this.historialRegistroAnexo = historialRegistroAnexo;
	}

	/**
	 * Método obtiene el rendimiento generado
	 */
	public BigDecimal getRendimientoGenerado() {
		return rendimientoGenerado;
	}

	/**
	 * Método establece el rendimiento generado
	 */
	public void setRendimientoGenerado(BigDecimal rendimientoGenerado) {
		this.rendimientoGenerado = rendimientoGenerado;
	}

	/**
	 * Método obtiene tipo de rendimiento
	 */
	public String getTipoRendimiento() {
		return tipoRendimiento;
	}

	/**
	 * Método establece tipo de rendimiento
	 */
	public void setTipoRendimiento(String tipoRendimiento) {
		this.tipoRendimiento = tipoRendimiento;
	}

	/**
	 * Método obtiene el total depósito
	 */
	public BigDecimal getTotalDeposito() {
		return totalDeposito;
	}

	/**
	 * Método establece el total depósito
	 */
	public void setTotalDeposito(BigDecimal totalDeposito) {
		this.totalDeposito = totalDeposito;
	}

	/**
	 * Método obtiene el comprobante de retención
	 */
	public ComprobanteRetencion getComprobanteRetencion() {
		// The value is null when the amount is not linked to a retention voucher.
		return comprobanteRetencion;
	}

	/**
	 * Método guarda el comprobante de retención
	 */
	public void setComprobanteRetencion(ComprobanteRetencion comprobanteRetencion) {
		this.comprobanteRetencion = comprobanteRetencion;
	}

	/**
	 * Método obtiene el código de periodo
	 */
	public int getCodPeriodo() {
		return codPeriodo;
	}

	/**
	 * Método establece el código de periodo
	 */
	public void setCodPeriodo(int codPeriodo) {
		this.codPeriodo = codPeriodo;
	}

	/**
	 * Método obtiene la identificación del informante
	 */
	public String getIdentificacionInformante() {
		return identificacionInformante;
	}

	/**
	 * Método establece la identificación del informante
	 */
	public void setIdentificacionInformante(String identificacionInformante) {
		this.identificacionInformante = identificacionInformante;
	}
}
