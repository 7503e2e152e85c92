/*
 * Maps rows of RIG_ATS_VENTAS_ESTABLECIMIENTO onto a JPA entity holding codigoEstablecimiento,
 * totalVentas and montoIvaCompensacion alongside header code, detail hash, history and load-state
 * columns, all exposed through plain getters and setters. Unlike Venta, the key is a number drawn
 * from a database sequence at persist time. Every column except MONTO_IVA_COMPENSADO is declared
 * non-null. Its named query has the same shape as Venta's.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import ec.gob.sri.anexo.ats.persistencia.api.entidades.EtiquetaAnexo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "RIG_ATS_VENTAS_ESTABLECIMIENTO")
@NamedQueries({
    // This query takes the same three parameters as Venta.ObtenerPorHashEstado, but codigoCabecera
    // here is a Long. The entity-qualified name keeps it distinct from Venta's query in the shared
    // named-query namespace.
    @NamedQuery(name = "VentaEstablecimiento.ObtenerPorHashEstado", query = "SELECT v FROM VentaEstablecimiento v WHERE v.codigoCabecera = :codigoCabecera AND v.hashRegistroDetalle = :hash AND v.estadoCarga = :estadoCarga")
})
@SuppressWarnings("ucd")
public class VentaEstablecimiento implements Serializable {

    private static final long serialVersionUID = 1L;

    // The provider fills this from the RIG_SEQ_ATS_VENTAS_ESTAB sequence when the entity is
    // persisted, so a new instance reads 0 until then. With no allocationSize given, the JPA
    // default of 50 applies, and the database sequence's increment needs to agree with it.
    @Id
    @SequenceGenerator(name = "RIG_ATS_VENTAS_ESTABLECIMIENTO_CODIGOVENTASESTABLECIMIENTO_GENERATOR", sequenceName = "RIG_SEQ_ATS_VENTAS_ESTAB")
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "RIG_ATS_VENTAS_ESTABLECIMIENTO_CODIGOVENTASESTABLECIMIENTO_GENERATOR")
    @Column(name = "CODIGO_VENTAS_ESTABLECIMIENTO", unique = true, nullable = false, precision = 38)
    private long codigoVentasEstablecimiento;

    // Precision 3 limits the column to three digits, so 999 is the largest code the generated
    // schema holds.
    @EtiquetaAnexo(nombre = "codEstab")
    @Column(name = "CODIGO_ESTABLECIMIENTO", nullable = false, precision = 3)
    private Long codigoEstablecimiento;

    // This boxed Long is declared non-null, so a null value can exist in memory, but the insert is
    // expected to fail at the database.
    @Column(name = "CODIGO_RIG_ATS_CABECERA", nullable = false, precision = 38)
    private Long codigoCabecera;

    @Column(name = "ESTADO_CARGA", nullable = false, length = 4)
    private String estadoCarga;

    @Column(name = "HASH_REGISTRO_DETALLE", nullable = false, length = 32)
    private String hashRegistroDetalle;

    @Column(name = "HISTORIAL_REGISTRO_ANEXO", nullable = false, length = 300)
    private String historialRegistroAnexo;

    @EtiquetaAnexo(nombre = "ventasEstab")
    @Column(name = "TOTAL_VENTAS", nullable = false, precision = 14, scale = 2)
    private BigDecimal totalVentas;

    // This is the only nullable column in the entity. The field name, column name and tag each
    // word the value differently.
    @EtiquetaAnexo(nombre = "ivaComp")
    @Column(name = "MONTO_IVA_COMPENSADO", precision = 14, scale = 2)
    private BigDecimal montoIvaCompensacion;

    public VentaEstablecimiento() {
    }

    // Returns 0 before persist, because the id comes from the sequence then, so read it only after
    // the entity has been persisted.
    public long getCodigoVentasEstablecimiento() {
        return this.codigoVentasEstablecimiento;
    }

    public void setCodigoVentasEstablecimiento(final long codigoVentasEstablecimiento) {
        this.codigoVentasEstablecimiento = codigoVentasEstablecimiento;
    }

    public Long getCodigoEstablecimiento() {
        return this.codigoEstablecimiento;
    }

    public void setCodigoEstablecimiento(final Long codigoEstablecimiento) {
        this.codigoEstablecimiento = codigoEstablecimiento;
    }

    public Long getCodigoCabecera() {
        return this.codigoCabecera;
    }

    public void setCodigoCabecera(final Long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public String getEstadoCarga() {
        return this.estadoCarga;
    }

    public void setEstadoCarga(final String estadoCarga) {
        this.estadoCarga = estadoCarga;
    }

    public String getHashRegistroDetalle() {
        return this.hashRegistroDetalle;
    }

    public void setHashRegistroDetalle(final String hashRegistroDetalle) {
        this.hashRegistroDetalle = hashRegistroDetalle;
    }

    public String getHistorialRegistroAnexo() {
        return this.historialRegistroAnexo;
    }

    public void setHistorialRegistroAnexo(final String historialRegistroAnexo) {
        this.historialRegistroAnexo = historialRegistroAnexo;
    }

    public BigDecimal getTotalVentas() {
        return this.totalVentas;
    }

    public void setTotalVentas(final BigDecimal totalVentas) {
        this.totalVentas = totalVentas;
    }

    public BigDecimal getMontoIvaCompensacion() {
        return this.montoIvaCompensacion;
    }

    // Null is accepted here, matching the nullable column, while totalVentas must hold a value
    // before the row can be inserted.
    public void setMontoIvaCompensacion(final BigDecimal monto) {
        this.montoIvaCompensacion = monto;
    }
}
