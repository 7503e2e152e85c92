package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import org.joda.time.LocalDate;

/**
 * Holds a declared year and month as a LocalDate always pinned to day 1, so every comparison is
 * made against the start of the month.
 */
public class FechaAnexo {
    private static final int PRIMER_DIA_DEL_MES = 1;
    /**
     * This is the last day of 2012, so isAfter with it includes January 1, 2013 as the first month
     * matched.
     */
    private static final LocalDate DICIEMBRE_2012 = new LocalDate(2012, 12, 31);
    private static final LocalDate MARZO_2015 = new LocalDate(2015, 3, 1);
    private static final LocalDate AGOSTO_2015 = new LocalDate(2015, 8, 1);
    private static final LocalDate JUNIO_2015 = new LocalDate(2015, 6, 1);
    private static final LocalDate MAYO_2016 = new LocalDate(2016, 5, 1);

    private final int anio;
    private final int mes;
    private final LocalDate fechaDeclarada;

    public FechaAnexo(int anio, int mes) {
        this.anio = anio;
        this.mes = mes;
        // Joda validates the month here, so a mes outside 1..12 throws at construction and no
        // instance with an invalid month can exist.
        fechaDeclarada = new LocalDate(anio, mes, PRIMER_DIA_DEL_MES);
    }

    public boolean perteneceAlPeriodo(NormativaPeriodos normativaPeriodo) {
        return normativaPeriodo.contiene(fechaDeclarada);
    }

    public boolean perteneceHastaPeriodo(NormativaPeriodos normativaPeriodo) {
        return normativaPeriodo.contieneHasta(fechaDeclarada);
    }

    public int getAnio() {
        return anio;
    }

    public int getMes() {
        return mes;
    }

    public LocalDate asLocalDate() {
        return fechaDeclarada;
    }

    public FechaAnexo sumarMeses(int meses) {
        // A negative count moves backwards, and the year carries over. For example, 2015-11 plus 3
        // gives 2016-02, and 2015-01 minus 1 gives 2014-12.
        LocalDate fechaResultante = fechaDeclarada.plusMonths(meses);
        return new FechaAnexo(fechaResultante.getYear(), fechaResultante.getMonthOfYear());
    }


    /**
     * Comprueba si la fecha es mayor o igual al mes de Mayo de 2016.
     */
    @Deprecated
    public boolean isAnexoEnPeriodoDesdeMayo2016() {
        return fechaDeclarada.isEqual(MAYO_2016) || fechaDeclarada.isAfter(MAYO_2016);
    }

    /**
     * Comprueba si la fecha es mayor o igual al mes de Marzo de 2015.
     */
    @Deprecated
    public boolean isPeriodoDeAnexoDesdeMarzo2015() {
        return fechaDeclarada.isAfter(MARZO_2015) || fechaDeclarada.isEqual(MARZO_2015);
    }

    /**
     * Comprueba si la fecha es mayor o igual al mes de Junio de 2015.
     */
    @Deprecated
    public boolean isPeriodoDeAnexoDesdeJunio2015() {
        return fechaDeclarada.isEqual(JUNIO_2015) || fechaDeclarada.isAfter(JUNIO_2015);
    }

    @Deprecated
    public boolean isPeriodoDesdeEnero2013() {
        // Only the year is compared here. The month plays no part in the result.
        return anio >= 2013;
    }

    @Deprecated
    public boolean isPeriodoAnteriorA2013() {
        return anio < 2013;
    }


    /**
     * Comprueba si la fecha pertenece al período de Enero 2013 a Febrero 2015, es decir, estrictamente mayor
     * a Diciembre 2012 y menor estricto a Marzo 2015.
     */
    @Deprecated
    public boolean isPeridoDeAnexoDesdeEnero2013aFebrero2015() {
        // The range is exclusive on both ends, from January 2013 through February 2015, and March
        // 2015 itself is excluded.
        return fechaDeclarada.isAfter(DICIEMBRE_2012) && fechaDeclarada.isBefore(MARZO_2015);
    }


    /**
     * Comprueba si la fecha pertenece al periodo de Marzo 2015 a Julio de 2015
     */
    @Deprecated
    public boolean isPeriodoDesdeMarzo2015AJulio2015() {
        // March 2015 is included and August 2015 is excluded, so July 2015 is the last month
        // matched.
        return (fechaDeclarada.isAfter(MARZO_2015) || fechaDeclarada.isEqual(MARZO_2015))
                && fechaDeclarada.isBefore(AGOSTO_2015);
    }

    /**
     * Comprueba si la fecha pertenece al periodo de Agosto 2015 en adelante
     */
    @Deprecated
    public boolean isPeriodoDesdeAgosto2015() {
        return fechaDeclarada.isEqual(AGOSTO_2015) || fechaDeclarada.isAfter(AGOSTO_2015);
    }

}
