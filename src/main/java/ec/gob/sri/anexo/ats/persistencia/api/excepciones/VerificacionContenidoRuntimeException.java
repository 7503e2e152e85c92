package ec.gob.sri.anexo.ats.persistencia.api.excepciones;

/**
 * Unchecked, so reading failures in the annex propagate without a throws clause; the cause, when
 * given, is kept for the stack trace.
 */
public class VerificacionContenidoRuntimeException extends RuntimeException {
    /**
     * Thrown when content is verified before the header is read; the reader's section flags stay
     * unset.
     */
    public VerificacionContenidoRuntimeException(String mensaje) {
        super(mensaje);
    }

    public VerificacionContenidoRuntimeException(String mensaje, Throwable causa) {
        super(mensaje, causa);
    }
}
