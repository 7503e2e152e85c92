/*
 * Checks GeneradorHashAnexo by comparing its output with MD5 digests of expected concatenations.
 * Each expected string spells out which fields feed the hash, and in what order, for each section
 * and nested list. Fields that are not set appear as "null", fields not in the list are ignored,
 * and a child's hash starts with the parent hash passed in. Exportations show that the reporting
 * period changes the field set.
 */
package ec.gob.sri.anexo.ats.persistencia.api.detalle.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import ec.gob.sri.anexo.ats.persistencia.api.analisis.UnidadInformacion;
import ec.gob.sri.anexo.ats.persistencia.api.util.TipoDetalleATS;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

public class GeneradorHashAnexoTest {

    /**
     * Lowercase hex from a positive BigInteger. toString(16) drops leading zeros, so a digest that
     * starts with zero bits gives fewer than 32 characters, and the generator is expected to
     * produce the same form.
     */
    public static String md5(String texto) throws Exception {
        return new BigInteger(1, MessageDigest.getInstance("MD5").digest(texto.getBytes("UTF-8"))).toString(16);
    }

    /**
     * Arguments are read as key and value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static UnidadInformacion unidad(String... claveValor) {
        UnidadInformacion unidad = new UnidadInformacion();
        for (int i = 0; i < claveValor.length; i += 2) {
            unidad.getDatosIndividuales().put(claveValor[i], claveValor[i + 1]);
        }
        return unidad;
    }

    @Test
    public void padresEHijosDeLasListasNombradas() throws Exception {
        GeneradorHashAnexo generador = new GeneradorHashAnexo(2016, 5);
        UnidadInformacion compra = unidad("secuencial", "9", "codSustento", "01", "otro", "x", "idProv", "179",
                "autModificado", "A");
        // codSustento comes first and autModificado last; "otro" is not used, and every unset
        // field in between adds "null".
        assertEquals(md5("01null179nullnullnull9nullnullnullnullnullA"),
                generador.obtenerHashUnidadInformacion(compra, TipoDetalleATS.COMPRAS, null, null));

        UnidadInformacion air = unidad("codRetAir", "312", "baseImpAir", "1");
        // A child of air hashes the parent hash "P" plus codRetAir only; baseImpAir is left out,
        // and RECAPS gives the same result.
        assertEquals(md5("P312"), generador.obtenerHashUnidadInformacion(air, TipoDetalleATS.COMPRAS, "P", "air"));
        assertEquals(md5("P312"), generador.obtenerHashUnidadInformacion(air, TipoDetalleATS.RECAPS, "P", "air"));
        // Lists outside the hashed set give the MD5 of an empty string, without even the parent
        // hash; airRend under financial returns behaves the same way.
        assertEquals(md5(""), generador.obtenerHashUnidadInformacion(air, TipoDetalleATS.COMPRAS, "P", "formasDePago"));
        assertEquals(md5(""), generador.obtenerHashUnidadInformacion(air, TipoDetalleATS.RENDIMIENTOS_FINANCIEROS, "P", "airRend"));
        UnidadInformacion reembolso = unidad("secuencialReemb", "7", "tipoComprobanteReemb", "01");
        assertEquals(md5("P01nullnull7nullnull"),
                generador.obtenerHashUnidadInformacion(reembolso, TipoDetalleATS.COMPRAS, "P", "reembolsos"));
        UnidadInformacion retencion = unidad("secRetencion", "21", "estabRetencion", "001", "ptoEmiRetencion", "004",
                "autRetencion", "9");
        // A retention hashes the parent hash, then establishment, emission point, sequence and
        // authorization.
        assertEquals(md5("P001004219"),
                generador.obtenerHashUnidadInformacion(retencion, TipoDetalleATS.RENDIMIENTOS_FINANCIEROS, "P", "retenciones"));
        assertEquals(md5("P3"), generador.obtenerHashUnidadInformacion(unidad("tipoFideicomiso", "3"),
                TipoDetalleATS.FIDEICOMISOS, "P", "fValor"));

        // A top-level financial return puts retenido before idRetenido, the reverse of the order
        // the unit was given.
        assertEquals(md5("04179"), generador.obtenerHashUnidadInformacion(unidad("idRetenido", "179", "retenido", "04"),
                TipoDetalleATS.RENDIMIENTOS_FINANCIEROS, null, null));
        assertEquals(md5("001"), generador.obtenerHashUnidadInformacion(unidad("codEstab", "001"),
                TipoDetalleATS.VENTAS_ESTABLECIMIENTO, null, null));
        assertEquals(md5("05179nullE"), generador.obtenerHashUnidadInformacion(
                unidad("tipoEmision", "E", "idCliente", "179", "tpIdCliente", "05"), TipoDetalleATS.VENTAS, null, null));
        assertEquals(md5("01001002nullnullA"), generador.obtenerHashUnidadInformacion(unidad("tipoComprobante", "01",
                "establecimiento", "001", "puntoEmision", "002", "autorizacion", "A"), TipoDetalleATS.ANULADOS, null, null));
    }

    @Test
    public void lasExportacionesIncluyenAlClienteDesdeMarzo2015() throws Exception {
        UnidadInformacion exportacion = unidad("idClienteEx", "EXT", "tpIdClienteEx", "20", "exportacionDe", "01",
                "autorizacion", "A");
        // Period 2015-02: only the exportation fields, with the client left out.
        String sinCliente = new GeneradorHashAnexo(2015, 2).obtenerHashUnidadInformacion(exportacion,
                TipoDetalleATS.EXPORTACIONES, null, null);
        // Period 2015-03: tpIdClienteEx and idClienteEx come first, so the same record hashes
        // differently on either side of that month.
        String conCliente = new GeneradorHashAnexo(2015, 3).obtenerHashUnidadInformacion(exportacion,
                TipoDetalleATS.EXPORTACIONES, null, null);
        assertEquals(md5("01nullnullnullnullnullnullA"), sinCliente);
        assertEquals(md5("20EXT01nullnullnullnullnullnullA"), conCliente);
        assertNotEquals(sinCliente, conCliente);
    }
}
