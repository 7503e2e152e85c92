/*
 * Unchecked exception that wraps a message together with the cause it came from.
 */
package ec.gob.sri.anexo.ats.persistencia.api.excepciones;

public class ParserXmlTotalesException extends RuntimeException {
    public ParserXmlTotalesException(String mensaje, Throwable causa) {
        super(mensaje, causa);
    }
}
