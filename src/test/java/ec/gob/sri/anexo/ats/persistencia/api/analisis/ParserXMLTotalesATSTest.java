/*
 * Tests the record counter ParserXMLTotalesATS, both through EjemploAnexo.contarRegistros and
 * directly, to check that the header must come before section verification and is read only once.
 */
package ec.gob.sri.anexo.ats.persistencia.api.analisis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import ec.gob.sri.anexo.ats.persistencia.api.ejemplo.EjemploAnexo;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.VerificacionContenidoRuntimeException;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;

public class ParserXMLTotalesATSTest {

    @Test
    public void cuentaLosRegistrosDeCadaSeccion() throws Exception {
        // Count-code pairs in section order, separated by semicolons: 3 purchases and 2 records in
        // every other section of the sample.
        assertEquals("3-CO;2-VN;2-VE;2-EX;2-RE;2-FI;2-AN;2-RN", EjemploAnexo.contarRegistros(AnalizadorATSTest.EJEMPLO));
    }

    @Test
    public void laCabeceraVaAntesDeLasSeccionesYSeLeeUnaVez() throws Exception {
        try (InputStream entrada = new FileInputStream(AnalizadorATSTest.EJEMPLO)) {
            ParserXMLTotalesATS totales = new ParserXMLTotalesATS(entrada);
            try {
                totales.verificarContenido();
                fail();
            } catch (VerificacionContenidoRuntimeException e) {
                // After the failed verification the header can still be read, so that failure
                // leaves the parser usable.
                assertEquals("IVA", totales.analizarCabecera().getValorIndividual("codigoOperativo"));
            }
            // A second call returns null, just as AnalizadorATS does.
            assertNull(totales.analizarCabecera());
        }
    }
}
