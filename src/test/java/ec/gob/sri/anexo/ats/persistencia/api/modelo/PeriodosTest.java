/*
 * Checks the date windows in NormativaPeriodos and the month arithmetic and period tests on
 * FechaAnexo. Windows are tested at their first and last included days and at the first day
 * outside them.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.joda.time.LocalDate;
import org.junit.Test;

public class PeriodosTest {

    @Test
    public void ventanasDeNormativa() {
        NormativaPeriodos ventana = NormativaPeriodos.MARZO_2015_AGOSTO_2015;
        assertTrue(ventana.contiene(new LocalDate(2015, 3, 1)));
        assertTrue(ventana.contiene(new LocalDate(2015, 7, 31)));
        // The window starts inclusive and ends exclusive: 31 July is inside, 1 August is not.
        assertFalse(ventana.contiene(new LocalDate(2015, 8, 1)));
        assertFalse(ventana.contiene(new LocalDate(2015, 2, 28)));
        // MARZO_2015 has no upper bound, so a far-future date still matches.
        assertTrue(NormativaPeriodos.MARZO_2015.contiene(new LocalDate(2099, 1, 1)));
        assertFalse(NormativaPeriodos.MARZO_2015.contiene(new FechaAnexo(2015, 2)));
        assertTrue(NormativaPeriodos.MARZO_2015.contieneHasta(new LocalDate(2015, 2, 28)));
        // contieneHasta holds only strictly before the window start: 28 February is true, 1 March
        // is false.
        assertFalse(NormativaPeriodos.MARZO_2015.contieneHasta(new LocalDate(2015, 3, 1)));
    }

    @Test
    public void fechasDeAnexo() {
        FechaAnexo noviembre = new FechaAnexo(2015, 11);
        // November 2015 plus 3 months rolls over the year end to February 2016.
        FechaAnexo febrero = noviembre.sumarMeses(3);
        assertEquals(2016, febrero.getAnio());
        assertEquals(2, febrero.getMes());
        // Stepping back one month from January wraps to month 12.
        assertEquals(12, new FechaAnexo(2015, 1).sumarMeses(-1).getMes());
        assertTrue(febrero.perteneceAlPeriodo(NormativaPeriodos.ENERO_2016));
        assertFalse(new FechaAnexo(2015, 12).perteneceAlPeriodo(NormativaPeriodos.ENERO_2016));
        // December 2015 lies before ENERO_2016, so it fails perteneceAlPeriodo but passes
        // perteneceHastaPeriodo.
        assertTrue(new FechaAnexo(2015, 12).perteneceHastaPeriodo(NormativaPeriodos.ENERO_2016));

        assertTrue(new FechaAnexo(2015, 3).isPeriodoDeAnexoDesdeMarzo2015());
        assertFalse(new FechaAnexo(2015, 2).isPeriodoDeAnexoDesdeMarzo2015());
        assertTrue(new FechaAnexo(2015, 7).isPeriodoDesdeMarzo2015AJulio2015());
        assertFalse(new FechaAnexo(2015, 8).isPeriodoDesdeMarzo2015AJulio2015());
        assertTrue(new FechaAnexo(2015, 8).isPeriodoDesdeAgosto2015());
        assertTrue(new FechaAnexo(2013, 1).isPeridoDeAnexoDesdeEnero2013aFebrero2015());
        assertFalse(new FechaAnexo(2012, 12).isPeridoDeAnexoDesdeEnero2013aFebrero2015());
        assertTrue(new FechaAnexo(2015, 6).isPeriodoDeAnexoDesdeJunio2015());
        assertFalse(new FechaAnexo(2016, 4).isAnexoEnPeriodoDesdeMayo2016());
        assertTrue(new FechaAnexo(2013, 1).isPeriodoDesdeEnero2013());
        assertTrue(new FechaAnexo(2012, 12).isPeriodoAnteriorA2013());
        try {
            new FechaAnexo(2015, 13);
            // Reached only if the constructor accepts month 13.
            fail();
        } catch (IllegalArgumentException e) {
            // Joda refuses a month outside 1..12.
        }
    }
}
