package ec.gob.sri.anexo.ats.persistencia.api.analisis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import ec.gob.sri.anexo.ats.persistencia.api.excepciones.VerificacionContenidoRuntimeException;

import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;

public class ParserXMLTotalesATSTest {

    @Test
    public void cuentaLosRegistrosDeCadaSeccion() throws Exception {
        try (InputStream entrada = new FileInputStream(AnalizadorATSTest.EJEMPLO)) {
            ParserXMLTotalesATS totales = new ParserXMLTotalesATS(entrada);
            assertEquals("IVA", totales.analizarCabecera().getValorIndividual("codigoOperativo"));
            assertNull(totales.analizarCabecera());
            totales.verificarContenido();
            while (totales.isTieneMasDetalles()) {
                if (totales.isTieneCompras()) {
                    totales.sumarRegistrosCompras();
                } else if (totales.isTieneVentas()) {
                    totales.sumarRegistrosVentas();
                } else if (totales.isTieneVentasEstablecimiento()) {
                    totales.sumarRegistrosVentasEstablecimiento();
                } else if (totales.isTieneExportaciones()) {
                    totales.sumarRegistrosExportaciones();
                } else if (totales.isTieneRecap()) {
                    totales.sumarRegistrosRecaps();
                } else if (totales.isTieneFideicomisos()) {
                    totales.sumarRegistrosFideicomisos();
                } else if (totales.isTieneAnulados()) {
                    totales.sumarRegistrosAnulados();
                } else if (totales.isTieneRendimientos()) {
                    totales.sumarRegistrosRendimientos();
                }
                totales.verificarContenido();
            }
            totales.terminarGeneracion();
            assertFalse(totales.isTieneRendimientos());
            assertEquals("3-CO;2-VN;2-VE;2-EX;2-RE;2-FI;2-AN;2-RN", totales.getTotalRegistrosATS().toString());
        }
    }

    @Test(expected = VerificacionContenidoRuntimeException.class)
    public void verificarAntesDeLaCabeceraFalla() throws Exception {
        try (InputStream entrada = new FileInputStream(AnalizadorATSTest.EJEMPLO)) {
            new ParserXMLTotalesATS(entrada).verificarContenido();
        }
    }
}
