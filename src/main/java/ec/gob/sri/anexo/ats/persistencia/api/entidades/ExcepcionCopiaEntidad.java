package ec.gob.sri.anexo.ats.persistencia.api.entidades;

/**
 * Checked, so callers of AyudanteEntidades.duplicar must handle a failed copy; the cause is kept.
 */
public class ExcepcionCopiaEntidad extends Exception {
    /**
     * Both message and cause are required; there is no cause-less form.
     */
    public ExcepcionCopiaEntidad(String mensaje, Throwable causa) {
        super(mensaje, causa);
    }
}
