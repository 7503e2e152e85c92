/*
 * Checks that AyudanteEntidades fills model entities from a map of tag names to text values,
 * converting each text to the type of the property it lands in, and that it can duplicate an
 * entity. The tag keys differ from the property names, so each assertion also pins which tag feeds
 * which getter. A single map is sometimes reused across several entity types, so each entity must
 * pick out only the tags it knows and ignore the rest.
 */
package ec.gob.sri.anexo.ats.persistencia.api.entidades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import ec.gob.sri.anexo.ats.persistencia.api.modelo.Compra;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.Exportacion;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.Pago;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.Reembolso;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.RetencionOtro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class AyudanteEntidadesTest {

    /**
     * JUnit 4 builds a new test instance for each test method, so no helper state carries over
     * between tests.
     */
    private final AyudanteEntidades ayudante = new AyudanteEntidades();

    @Test
    public void llenaPorEtiquetasYConvierte() throws Exception {
        Map<String, String> valores = new HashMap<>();
        valores.put("denoProv", "PROVEEDOR");
        valores.put("fechaEmision", "05/03/2015");
        valores.put("baseImpGrav", "100.50");
        valores.put("tipoComprobante", "04");
        valores.put("secModificado", "101");
        // A value is supplied here, yet the assertion below expects estadoCarga to remain null
        // after filling.
        valores.put("estadoCarga", "CDEF");
        // An unknown tag must be skipped silently; any exception here would fail the test.
        valores.put("noExiste", "x");
        Compra compra = new Compra();
        compra.setHashCompras("H");
        ayudante.llenarEntidad(valores, compra);

        assertEquals("PROVEEDOR", compra.getRazonSocial());
        // Comparing the formatted text avoids depending on the time part of the parsed Date.
        assertEquals("05/03/2015", new SimpleDateFormat("dd/MM/yyyy").format(compra.getFechaEmisionCompro()));
        assertEquals(new BigDecimal("100.50"), compra.getBaseImponibleGraba());
        // "04" becomes Integer 4, so the leading zero is not kept for this field.
        assertEquals(Integer.valueOf(4), compra.getCodigoTipoComproba());
        assertEquals(Long.valueOf(101), compra.getSecuencialModificado());
        assertNull(compra.getEstadoCarga());

        // A null map must leave the entity untouched and throw nothing.
        ayudante.llenarEntidad(null, compra);
        assertEquals("PROVEEDOR", compra.getRazonSocial());

        Compra copia = ayudante.duplicar(compra);
        assertNotSame(compra, copia);
        // Equal toString output stands in for field-by-field equality, since only string forms are
        // compared.
        assertEquals(compra.toString(), copia.toString());
        copia.setRazonSocial("OTRO");
        // Changing the copy must not reach the original, which shows the two share no mutable name
        // field.
        assertEquals("PROVEEDOR", compra.getRazonSocial());
    }

    @Test
    public void naEsNuloSoloDondeSeSoporta() throws Exception {
        Map<String, String> valores = new HashMap<>();
        valores.put("fechaPagoDiv", "NA");
        valores.put("imRentaSoc", "NA");
        valores.put("paisEfecPago", "NA");
        valores.put("valRetAir", "1.75");
        RetencionOtro retencion = new RetencionOtro();
        // The preset value proves that "NA" overwrites an existing value with null rather than
        // skipping the tag.
        retencion.setMontoIrPagadoDividendo(BigDecimal.ONE);
        ayudante.llenarEntidad(valores, retencion);
        assertNull(retencion.getFechaPagoDividendo());
        assertNull(retencion.getMontoIrPagadoDividendo());
        assertEquals(new BigDecimal("1.75"), retencion.getValorRetenido());

        Pago pago = new Pago();
        // The same map is reused: on Pago the "NA" for paisEfecPago stays literal text.
        ayudante.llenarEntidad(valores, pago);
        assertEquals("NA", pago.getPaisPago());
    }

    @Test
    public void conservaIdentificacionesYAutorizacionesLargas() throws Exception {
        Map<String, String> valores = new HashMap<>();
        // The leading zero must survive, so this identification is held as text, not a number.
        valores.put("idClienteEx", "0912345678001");
        // 37 digits exceed the 19-digit range of long, so only a BigInteger keeps the exact value.
        valores.put("autorizacionReemb", "1234567890123456789012345678901234567");
        Exportacion exportacion = new Exportacion();
        ayudante.llenarEntidad(valores, exportacion);
        assertEquals("0912345678001", exportacion.getNumeroIdClienteExp());
        Reembolso reembolso = new Reembolso();
        ayudante.llenarEntidad(valores, reembolso);
        assertEquals(new BigInteger("1234567890123456789012345678901234567"), reembolso.getAutorizacionComprobante());
    }
}
