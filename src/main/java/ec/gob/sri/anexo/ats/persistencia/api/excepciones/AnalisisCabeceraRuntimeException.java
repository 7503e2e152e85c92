package ec.gob.sri.anexo.ats.persistencia.api.excepciones;

/**
 * Unchecked, so reading failures in the annex propagate without a throws clause; the cause, when
 * given, is kept for the stack trace.
 */
public class AnalisisCabeceraRuntimeException extends RuntimeException {
    /**
     * For header failures that have no underlying exception to chain as cause.
     */
    public AnalisisCabeceraRuntimeException(String mensaje) {
        super(mensaje);
    }

    public AnalisisCabeceraRuntimeException(String mensaje, Throwable causa) {
        super(mensaje, causa);
    }
}
