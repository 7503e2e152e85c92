package ec.gob.sri.anexo.ats.persistencia.api.util;

/**
 * Listado de los tipos de tags que se pueden obtener del ats para cada elemento.
 * Cada uno especificará que datos se deben obtener del ats.
 *
 */
public enum TipoDetalleATS {
    /**
     * Values are referenced by name, so renaming one breaks every switch or valueOf call that uses
     * it.
     */
    ANULADOS,
    COMPRAS,
    EXPORTACIONES,
    FIDEICOMISOS,
    RECAPS,
    RENDIMIENTOS_FINANCIEROS,
    VENTAS,
    VENTAS_ESTABLECIMIENTO;
}
