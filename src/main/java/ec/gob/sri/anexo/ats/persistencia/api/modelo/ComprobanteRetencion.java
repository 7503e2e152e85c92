package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Retention voucher of a rendimiento that MontoRendimiento points at; its 32-character code has no
 * generator and is assigned before persisting.
 */
@Entity
@Table(name = "IRF_COMPROBANTES_RETENCION")
public class ComprobanteRetencion implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Limited to 32 characters by the mapping. MontoRendimiento.ObtenerPorComprobanteHashEstado
     * filters on this value as codigoComprobante.
     */
    @Id
    @Column(name = "CODIGO_COMPROBANTES_RETENCION", unique = true, nullable = false, length = 32)
    private String codigoComprobantesRetencion;

    public String getCodigoComprobantesRetencion() {
        return codigoComprobantesRetencion;
    }

    public void setCodigoComprobantesRetencion(String codigoComprobantesRetencion) {
        this.codigoComprobantesRetencion = codigoComprobantesRetencion;
    }
}
