package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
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
 * Entidad que almacena la informacion del Fideicomiso
 */
@Entity
@Table(name = "IVA_FIDEICOMISOS")
@NamedQueries({
		// The query matches on three columns together: the header code, the detail hash and the
		// load state. The same detail hash can therefore exist under other headers or in other
		// load states without being returned. Callers must bind all three parameters, and
		// codigoCabecera is compared as a long.
		@NamedQuery(name = "Fideicomiso.ObtenerPorHashEstado", query = "SELECT f FROM Fideicomiso f WHERE f.codigoCabecera = :codigoCabecera AND f.hashRegistroDetalle = :hash AND f.estadoCarga = :estadoCarga") })
public class Fideicomiso implements Serializable {

	/**
	 * Numero de serie
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Anio del periodo
	 */
	@Column(precision = 4)
	private Integer anio;

	/**
	 * Codigo Operativo del anexo
	 */
	@Column(name = "CODIGO_OPERATIVO", length = 5)
	private String codigoOperativo;

	/**
	 * Codigo secuencial de la transaccion
	 */
	@EtiquetaAnexo(nombre = "tipoBeneficiario")
	@Column(name = "CODIGO_SECUENC_TRANS", length = 255)
	private String codigoSecuencTrans;

	/**
	 * Estado del registro
	 */
	@Column(length = 4)
	private String estado;

	/**
	 * Estado de carga del registro
	 */
	@Column(name = "ESTADO_CARGA", length = 4)
	private String estadoCarga;

	/**
	 * Fecha en la que se realizo la carga
	 */
	@Temporal(value = TemporalType.TIMESTAMP)
	@Column(name = "FECHA_CARGA")
	private Date fechaCarga;

	/**
	 * Identificador primario entidad
	 */
	@Id
	@Column(name = "HASH_FIDEICOMISO", unique = true, nullable = false, length = 255)
	private String hashFideicomiso;

	/**
	 * Hash de detalle del registro
	 */
	@Column(name = "HASH_REGISTRO_DETALLE", length = 32)
	private String hashRegistroDetalle;

	/**
	 * Historial del registro del anexo
	 */
	@Column(name = "HISTORIAL_REGISTRO_ANEXO", length = 300)
	private String historialRegistroAnexo;

	/**
	 * Identificacion del beneficiario
	 */
	@EtiquetaAnexo(nombre = "idBeneficiario")
	@Column(name = "ID_BENEFICIARIO", length = 13)
	private String idBeneficiario;

	/**
	 * Informante
	 */
	@Column(length = 20)
	private String informante;

	/**
	 * Periodo
	 */
	@Column(precision = 10)
	private Integer periodo;

	/**
	 * RUC del fideicomiso
	 */
	@EtiquetaAnexo(nombre = "rucFideicomiso")
	@Column(name = "RUC_FIDEICOMISO", length = 13)
	private String rucFideicomiso;

	/**
	 * Secuencial
	 */
	@Column(length = 255)
	private String secuencial;

	/**
	 * Código de la cabecera del anexo
	 */
	@Column(name = "CODIGO_RIG_ATS_CABECERA", precision = 38)
	private long codigoCabecera;

	// The annex label here is parteRelExp, while the field is parteRel. Code that resolves fields
	// through EtiquetaAnexo sees only the label, so renaming the field alone leaves the mapping
	// intact, but changing the label changes which annex value lands here.
	@EtiquetaAnexo(nombre = "parteRelExp")
	@Column(name = "PARTE_RELACIONADA", length = 2)
	private String parteRel;

	/**
	 * Tipo de Beneficiario
	 */
	@EtiquetaAnexo(nombre = "tipoBeneficiarioCli")
	@Column(name = "TIPO_BENEFICIARIO", length = 2)
	private String tipoBeneficiario;

	/**
	 * Razón social del beneficiario
	 */
	@EtiquetaAnexo(nombre = "denoBenefi")
	@Column(name = "RAZON_SOCIAL", length = 250)
	private String razonSocial;

	/**
	 * Método obtiene parte relacionada de las transacciones de tipo detalle
	 */
	public String getParteRel() {
		// The value may be null, because the column is nullable. The column holds at most two
		// characters, so longer values set through the setter will fail or be cut off when
		// persisted.
		return parteRel;
	}

	/**
	 * Método establece parte relacionada de las transacciones de tipo detalle
	 */
	public void setParteRel(String parteRel) {
		this.parteRel = parteRel;
	}

	/**
	 * Método obtiene el anio
	 */
	public Integer getAnio() {
		return anio;
	}

	/**
	 * Método establece el anio
	 */
	public void setAnio(Integer anio) {
		this.anio = anio;
	}

	/**
	 * Método obtiene codigo operativo
	 */
	public String getCodigoOperativo() {
		return codigoOperativo;
	}

	/**
	 * Método establece codigo operativo
	 */
	public void setCodigoOperativo(String codigoOperativo) {
		this.codigoOperativo = codigoOperativo;
	}

	/**
	 * Método obtiene codigo secuencia transaccion
	 */
	public String getCodigoSecuencTrans() {
		// The annex label on this field is tipoBeneficiario, but tipoBeneficiario below is
		// labelled tipoBeneficiarioCli. Keep the two labels distinct, or both fields would resolve
		// to the same annex element.
		return codigoSecuencTrans;
	}

	/**
	 * Método establece codigo secuencia transaccion
	 */
	public void setCodigoSecuencTrans(String codigoSecuencTrans) {
		this.codigoSecuencTrans = codigoSecuencTrans;
	}

	/**
	 * Método obtiene estado
	 */
	public String getEstado() {
		return estado;
	}

	/**
	 * Método establece estado
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}

	/**
	 * Método obtiene estado de carga
	 */
	public String getEstadoCarga() {
		return estadoCarga;
	}

	/**
	 * Método establece estado de carga
	 */
	public void setEstadoCarga(String estadoCarga) {
		this.estadoCarga = estadoCarga;
	}

	/**
	 * Método obtiene fecha de carga
	 */
	public Date getFechaCarga() {
		return fechaCarga;
	}

	/**
	 * Método establece fecha de carga
	 */
	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

	/**
	 * Método obtiene hash del fideicomiso
	 */
	public String getHashFideicomiso() {
		return hashFideicomiso;
	}

	/**
	 * Método establece hash del fideicomiso
	 */
	public void setHashFideicomiso(String hashFideicomiso) {
		// This value is the primary key, so it must be set before persisting and must be unique.
		// Changing it on a managed instance alters the identity the persistence provider tracks.
		this.hashFideicomiso = hashFideicomiso;
	}

	/**
	 * Método obtiene hash de detalle del registro
	 */
	public String getHashRegistroDetalle() {
		return hashRegistroDetalle;
	}

	/**
	 * Método establece hash de detalle del registro
	 */
	public void setHashRegistroDetalle(String hashRegistroDetalle) {
		// The column allows 32 characters, which fits a 32-character hex digest. This hash is one
		// of the three keys used by Fideicomiso.ObtenerPorHashEstado.
		this.hashRegistroDetalle = hashRegistroDetalle;
	}

	/**
	 * Método obtiene historial del registro ATS
	 */
	public String getHistorialRegistroAnexo() {
		return historialRegistroAnexo;
	}

	/**
	 * Método establece historial del registro ATS
	 */
	public void setHistorialRegistroAnexo(String historialRegistroAnexo) {
		this.historialRegistroAnexo = historialRegistroAnexo;
	}

	/**
	 * Método obtiene id de beneficiario
	 */
	public String getIdBeneficiario() {
		return idBeneficiario;
	}

	/**
	 * Método establece id de beneficiario
	 */
	public void setIdBeneficiario(String idBeneficiario) {
		this.idBeneficiario = idBeneficiario;
	}

	/**
	 * Método obtiene informante
	 */
	public String getInformante() {
		return informante;
	}

	/**
	 * Método establece informante
	 */
	public void setInformante(String informante) {
		this.informante = informante;
	}

	/**
	 * Método obtiene periodo
	 */
	public Integer getPeriodo() {
		return periodo;
	}

	/**
	 * Método establece periodo
	 */
	public void setPeriodo(Integer periodo) {
		this.periodo = periodo;
	}

	/**
	 * Método obtiene RUC del fideicomiso
	 */
	public String getRucFideicomiso() {
		return rucFideicomiso;
	}

	/**
	 * Método establece RUC del fideicomiso
	 */
	public void setRucFideicomiso(String rucFideicomiso) {
		this.rucFideicomiso = rucFideicomiso;
	}

	/**
	 * Método obtiene secuencial
	 */
	public String getSecuencial() {
		return secuencial;
	}

	/**
	 * Método establece secuencial
	 */
	public void setSecuencial(String secuencial) {
		this.secuencial = secuencial;
	}

	/**
	 * Método obtiene código de cabecera
	 */
	public long getCodigoCabecera() {
		return codigoCabecera;
	}

	/**
	 * Método establece código de cabecera
	 */
	public void setCodigoCabecera(long codigoCabecera) {
		// This is a primitive long, so an unset value persists as 0 rather than null. A row
		// created without calling this setter will therefore match queries for header 0.
		this.codigoCabecera = codigoCabecera;
	}

	/**
	 * Método obtiene tipo de beneficiario
	 */
	public String getTipoBeneficiario() {
		return tipoBeneficiario;
	}

	/**
	 * Método establece tipo de beneficiario
	 */
	public void setTipoBeneficiario(String tipoBeneficiario) {
		this.tipoBeneficiario = tipoBeneficiario;
	}

	/**
	 * Método obtiene razón social
	 */
	public String getRazonSocial() {
		return razonSocial;
	}

	/**
	 * Método establece razón social
	 */
	public void setRazonSocial(String razonSocial) {
		this.razonSocial = razonSocial;
	}
}
