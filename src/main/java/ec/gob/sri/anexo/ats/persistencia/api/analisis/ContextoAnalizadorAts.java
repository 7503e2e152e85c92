package ec.gob.sri.anexo.ats.persistencia.api.analisis;

/**
 * Context of one AnalizadorATS, created with it and handed out by getContexto.
 */
public class ContextoAnalizadorAts {
}
