package ec.gob.sri.anexo.texto.util;

/**
 * Text helpers shared by the annex readers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null or ""; a string of only spaces counts as not empty.
     */
    public static boolean isNullOrEmpty(String valor) {
        return valor == null || valor.isEmpty();
    }
}
