/*
 * Tests AnalizadorATS on the sample annex and on small inline XML documents, covering the header,
 * batched reading of each section with its nested lists, resuming from a record index, the
 * persistence-driven advance, and failures. recorrer drives the reader in the order a caller must
 * follow: read the header, call verificarContenido, read batches while the same section flag stays
 * set, then call verificarContenido again to move to the next section. lote decides whether a
 * batch uses the plain readers or the ones that take a persisted flag and a starting record.
 * Batches are kept per section in the order the reader reports them, so that order can be asserted
 * too.
 */
package ec.gob.sri.anexo.ats.persistencia.api.analisis;

import static ec.gob.sri.anexo.ats.persistencia.api.util.TipoDetalleATS.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ec.gob.sri.anexo.ats.persistencia.api.ejemplo.EjemploAnexo;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.AnalisisCabeceraRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.AnalisisDetallesRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.VerificacionContenidoRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.util.TipoDetalleATS;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AnalizadorATSTest {

    /**
     * Relative path, so it resolves against the JVM working directory and the tests must run from
     * the project root. ParserXMLTotalesATSTest uses it as well.
     */
    static final File EJEMPLO = new File("src/test/resources/anexo-ejemplo.xml");

    /**
     * Encodes the inline XML as UTF-8 bytes so these tests go through the stream constructor
     * instead of the File constructor.
     */
    private static AnalizadorATS analizador(String xml) {
        return new AnalizadorATS(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** One batch of the current section; registroInicial null reads with the plain batch methods. */
    private static List<UnidadInformacion> lote(AnalizadorATS a, TipoDetalleATS tipo, boolean persistida, int tamanio, Long inicial) {
        // A null start index goes through EjemploAnexo.leerLote, so the plain batch readers are
        // tested through the same dispatch that main uses.
        if (inicial == null) {
            return EjemploAnexo.leerLote(a, tipo, tamanio);
        }
        // The default branch handles RENDIMIENTOS_FINANCIEROS; any constant not listed would also
        // be read as financial returns.
        switch (tipo) {
            case COMPRAS: return a.analizarCompras(persistida, tamanio, inicial);
            case VENTAS: return a.analizarVentas(persistida, tamanio, inicial);
            case VENTAS_ESTABLECIMIENTO: return a.analizarVentasEstablecimiento(persistida, tamanio, inicial);
            case EXPORTACIONES: return a.analizarExportaciones(persistida, tamanio, inicial);
            case RECAPS: return a.analizarRecaps(persistida, tamanio, inicial);
            case FIDEICOMISOS: return a.analizarFideicomisos(persistida, tamanio, inicial);
            case ANULADOS: return a.analizarAnulados(persistida, tamanio, inicial);
            default: return a.analizarRendimientos(persistida, tamanio, inicial);
        }
    }

    /** Section to the batches read from it, each section read once. */
    private static Map<TipoDetalleATS, List<List<UnidadInformacion>>> recorrer(AnalizadorATS a, boolean persistida, int tamanio, Long inicial) {
        // LinkedHashMap keeps sections in first-seen order, which the key-order assertion in
        // cadaSeccionDevuelveSusRegistrosPorLotesConSusListas depends on.
        Map<TipoDetalleATS, List<List<UnidadInformacion>>> lotes = new LinkedHashMap<>();
        // The header must be read before verifying; verificarAntesDeLaCabeceraFalla shows that
        // verifying first throws.
        a.analizarCabecera();
        a.verificarContenido();
        // The loop ends when seccionActual finds no flag set, that is, when no section is left.
        for (TipoDetalleATS tipo = EjemploAnexo.seccionActual(a); tipo != null; tipo = EjemploAnexo.seccionActual(a)) {
            List<List<UnidadInformacion>> deSeccion = new ArrayList<>();
            lotes.put(tipo, deSeccion);
            // Keeps reading batches while the flag still names this section. The loop only ends
            // once a read leaves the flag pointing elsewhere or nowhere.
            while (EjemploAnexo.seccionActual(a) == tipo) {
                deSeccion.add(lote(a, tipo, persistida, tamanio, inicial));
            }
            // Moves on to the next section; without this call the outer loop would see no flag set
            // and stop after the first section.
            a.verificarContenido();
        }
        // Once the last section has been read, the reader must report that nothing remains.
        assertFalse(a.isTieneMasDetalles());
        return lotes;
    }

    @Test
    public void laCabeceraSeLeeUnaSolaVez() {
        AnalizadorATS a = analizador("<iva><IdInformante> 1790011674001 </IdInformante><Anio>2016</Anio>"
                + "<codigoOperativo>IVA</codigoOperativo><numEstabRuc>9</numEstabRuc><compras/></iva>");
        Map<String, String> cabecera = a.analizarCabecera().getDatosIndividuales();
        // The expected map shows that the spaces around IdInformante are trimmed, that entries
        // follow document order, and that numEstabRuc is not part of the header data.
        assertEquals("{IdInformante=1790011674001, Anio=2016, codigoOperativo=IVA}", cabecera.toString());
        assertTrue(a.isCabeceraAnalizada());
        // A second call returns null instead of reading the header again.
        assertNull(a.analizarCabecera());
        a.verificarContenido();
        // An empty <compras/> element is enough to set the purchases flag.
        assertTrue(a.isTieneCompras());
    }

    @Test
    public void cadaSeccionDevuelveSusRegistrosPorLotesConSusListas() {
        // Batches of 2 with no start index: the sample has three purchases, so they arrive as 2
        // and then 1.
        Map<TipoDetalleATS, List<List<UnidadInformacion>>> lotes = recorrer(new AnalizadorATS(EJEMPLO), false, 2, null);
        assertEquals("[COMPRAS, VENTAS, VENTAS_ESTABLECIMIENTO, EXPORTACIONES, RECAPS, FIDEICOMISOS, ANULADOS, RENDIMIENTOS_FINANCIEROS]",
                lotes.keySet().toString());
        List<List<UnidadInformacion>> compras = lotes.get(COMPRAS);
        assertEquals(2, compras.get(0).size());
        assertEquals(1, compras.get(1).size());
        assertEquals("900", compras.get(1).get(0).getValorIndividual("secuencial"));
        UnidadInformacion compra = compras.get(0).get(0);
        assertEquals("01", compra.getValorIndividual("pagoLocExt"));
        assertEquals("9876543210", compra.getValorIndividual("autRetencion1"));
        assertEquals("[{formaPago=01}, {formaPago=20}]", datos(compra.getListaDatos("formasDePago")));
        assertEquals("332", compra.getListaDatos("air").get(1).getValorIndividual("codRetAir"));
        assertEquals("6.00", compra.getListaDatos("reembolsos").get(0).getValorIndividual("montoIvaRemb"));
        // A record without air elements has a null list, not an empty one.
        assertNull(compras.get(0).get(1).getListaDatos("air"));

        UnidadInformacion venta = lotes.get(VENTAS).get(0).get(0);
        assertEquals("[{tipoCompe=1, monto=20.00}, {tipoCompe=2, monto=5.00}]", datos(venta.getListaDatos("compensaciones")));
        assertEquals("[{formaPago=20}]", datos(venta.getListaDatos("formasDePago")));
        assertEquals("10.00", venta.getValorIndividual("valorRetRenta"));
        assertEquals("[{codEstab=001, ventasEstab=1000.00, ivaComp=20.00}, {codEstab=002, ventasEstab=500.00, ivaComp=5.00}]",
                datos(lotes.get(VENTAS_ESTABLECIMIENTO).get(0)));
        assertEquals("FUE-77", lotes.get(EXPORTACIONES).get(0).get(1).getValorIndividual("fue"));

        UnidadInformacion recap = lotes.get(RECAPS).get(0).get(0);
        assertEquals("[{codRetAir=322, baseImpAir=300.00, porcentajeAir=2, valRetAir=6.00}]", datos(recap.getListaDatos("air")));
        assertEquals("[{tipoCompe=1, monto=3.00}]", datos(recap.getListaDatos("compensaciones")));
        assertEquals("07/05/2016", recap.getValorIndividual("fechaEmision"));

        List<UnidadInformacion> valores = lotes.get(FIDEICOMISOS).get(0).get(0).getListaDatos("fValor");
        assertEquals(2, valores.size());
        assertEquals("01", valores.get(0).getValorIndividual("pagoLocExt"));
        assertEquals("8888888888", lotes.get(ANULADOS).get(0).get(1).getValorIndividual("autorizacion"));

        UnidadInformacion rendimiento = lotes.get(RENDIMIENTOS_FINANCIEROS).get(0).get(0);
        assertEquals("{retenido=04, idRetenido=1790000000001, ahorroPNtotalDep=1000.00, ahorroPNrendGen=10.00, "
                + "ctaExentatotalDep=200.00, ctaExentarendGen=1.00}", rendimiento.getDatosIndividuales().toString());
        UnidadInformacion retencion = rendimiento.getListaDatos("retenciones").get(0);
        assertEquals("31/05/2016", retencion.getValorIndividual("fechaEmiRet"));
        assertEquals("323B2", retencion.getListaDatos("airRend").get(1).getValorIndividual("codRetAir"));
        // The reader keeps "NA" as text; it only becomes null when an entity is filled through a
        // field marked soportaNA.
        assertEquals("[{pagoLocExt=01, paisEfecPago=NA}]", datos(retencion.getListaDatos("pagoExterior")));
    }

    private static String datos(List<UnidadInformacion> unidades) {
        List<Map<String, String>> lista = new ArrayList<>();
        for (UnidadInformacion u : unidades) {
            lista.add(u.getDatosIndividuales());
        }
        return lista.toString();
    }

    @Test
    public void laReanudacionSaltaLosRegistrosYaPersistidos() {
        // Batches of 5 starting at record 1 skip the first record of each section. Purchases drop
        // from 3 to 2 (secuencial 5 and 900), and every other section drops from 2 records to 1.
        Map<TipoDetalleATS, List<List<UnidadInformacion>>> lotes = recorrer(new AnalizadorATS(EJEMPLO), false, 5, 1L);
        assertEquals(8, lotes.size());
        assertEquals("[5, 900]", secuenciales(lotes.get(COMPRAS).get(0)));
        UnidadInformacion compra = lotes.get(COMPRAS).get(0).get(0);
        // The nested lists belong to the record actually returned, here the second purchase, not
        // the skipped first one.
        assertEquals("[{formaPago=02}]", datos(compra.getListaDatos("formasDePago")));
        for (TipoDetalleATS tipo : new TipoDetalleATS[] {VENTAS, VENTAS_ESTABLECIMIENTO, EXPORTACIONES, RECAPS, FIDEICOMISOS, ANULADOS,
            RENDIMIENTOS_FINANCIEROS}) {
            assertEquals(tipo.name(), 1, lotes.get(tipo).get(0).size());
        }
        assertEquals("1712345678", lotes.get(VENTAS).get(0).get(0).getValorIndividual("idCliente"));
        assertEquals("002", lotes.get(VENTAS_ESTABLECIMIENTO).get(0).get(0).getValorIndividual("codEstab"));
        assertEquals("301", lotes.get(EXPORTACIONES).get(0).get(0).getValorIndividual("secuencial"));
        assertEquals("13", lotes.get(RECAPS).get(0).get(0).getValorIndividual("secuencial"));
        assertEquals("[{tipoFideicomiso=3, totalF=70.00, individualF=7.00}]",
                datos(lotes.get(FIDEICOMISOS).get(0).get(0).getListaDatos("fValor")));
        assertEquals("40", lotes.get(ANULADOS).get(0).get(0).getValorIndividual("secuencialInicio"));
        UnidadInformacion rendimiento = lotes.get(RENDIMIENTOS_FINANCIEROS).get(0).get(0);
        assertEquals("22", rendimiento.getListaDatos("retenciones").get(0).getValorIndividual("secRetencion"));
        // The remaining financial return has one retention and no airRend list.
        assertNull(rendimiento.getListaDatos("retenciones").get(0).getListaDatos("airRend"));

        // A batch of 1 from record 1 on, then the next batch from the start of what is left.
        AnalizadorATS a = new AnalizadorATS(EJEMPLO);
        // A new reader is needed because the one used above has already reached the end of the
        // file.
        a.analizarCabecera();
        a.verificarContenido();
        // A batch of 1 from record 1 skips the first purchase and returns secuencial 5.
        assertEquals("[5]", secuenciales(a.analizarCompras(false, 1, 1)));
        // Start 0 returns 900, the record right after the one just read, so the index counts from
        // the reader's current position and not from the start of the section.
        assertEquals("[900]", secuenciales(a.analizarCompras(false, 1, 0)));

        // With persistida true and start 0, every section yields exactly one batch and it is
        // empty, yet recorrer still reaches the end of the file.
        for (List<List<UnidadInformacion>> seccion : recorrer(new AnalizadorATS(EJEMPLO), true, 2, 0L).values()) {
            assertEquals("[[]]", seccion.toString());
        }
    }

    private static String secuenciales(List<UnidadInformacion> compras) {
        List<String> lista = new ArrayList<>();
        for (UnidadInformacion c : compras) {
            lista.add(c.<String>getValorIndividual("secuencial"));
        }
        return lista.toString();
    }

    @Test
    public void laVerificacionParaPersistenciaSoloAvanzaSiSeContinua() {
        AnalizadorATS a = new AnalizadorATS(EJEMPLO);
        try {
            // Verifying for persistence before the header throws and leaves every section flag
            // unset.
            a.verificarContenidoPersistencia(true);
            fail();
        } catch (VerificacionContenidoRuntimeException e) {
            assertFalse(a.isTieneCompras());
        }
        a.analizarCabecera();
        // With false the reader does not advance, so the purchases flag stays off.
        a.verificarContenidoPersistencia(false);
        assertFalse(a.isTieneCompras());
        // With true it advances to the first section.
        a.verificarContenidoPersistencia(true);
        assertTrue(a.isTieneCompras());
        // Two of the three purchases remain when reading from record 1.
        assertEquals(2, a.analizarCompras(false, 2, 1).size());
        // A second advance with true moves on to sales.
        a.verificarContenidoPersistencia(true);
        assertTrue(a.isTieneVentas());
    }

    @Test(expected = VerificacionContenidoRuntimeException.class)
    public void verificarAntesDeLaCabeceraFalla() {
        new AnalizadorATS(EJEMPLO).verificarContenido();
    }

    @Test(expected = IllegalStateException.class)
    public void unArchivoQueNoExisteFalla() {
        // A missing file fails in the constructor with IllegalStateException, not at the first
        // read.
        new AnalizadorATS(new File("no-existe.xml"));
    }

    @Test(expected = AnalisisCabeceraRuntimeException.class)
    public void unCampoDeCabeceraConHijosFalla() {
        // A header element with child elements is rejected instead of being read as text.
        analizador("<iva><IdInformante><a>1</a></IdInformante><codigoOperativo>IVA</codigoOperativo></iva>").analizarCabecera();
    }

    @Test
    public void unXmlMalFormadoEnUnaSeccionFalla() {
        // The opening and closing tags of the detail do not match. The error appears only when the
        // batch is read, and its message names the anulados section.
        AnalizadorATS a = analizador("<iva><codigoOperativo>IVA</codigoOperativo><anulados><detalleAnulados>"
                + "<tipoComprobante>01</tipoComprobante></detalleAnulado></anulados></iva>");
        a.analizarCabecera();
        a.verificarContenido();
        try {
            a.analizarAnulados(2);
            fail();
        } catch (AnalisisDetallesRuntimeException e) {
            assertTrue(e.getMessage().contains("anulados"));
        }
    }
}
