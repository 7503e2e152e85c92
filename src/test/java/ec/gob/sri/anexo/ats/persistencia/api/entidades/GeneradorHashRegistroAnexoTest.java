/*
 * Checks that GeneradorHashRegistroAnexo hashes the values selected by a key map, optionally
 * prefixed by a parent value, and compares each result against the md5 helper applied to the
 * expected concatenation. Overloads add a second key map with its own data map, or take a single
 * key.
 */
package ec.gob.sri.anexo.ats.persistencia.api.entidades;

import static ec.gob.sri.anexo.ats.persistencia.api.detalle.hash.GeneradorHashAnexoTest.md5;
import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class GeneradorHashRegistroAnexoTest {

    /**
     * Pairs consecutive arguments as key then value; an odd count would read past the array end.
     * LinkedHashMap keeps the insertion order.
     */
    private static Map<String, String> mapa(String... claveValor) {
        Map<String, String> mapa = new LinkedHashMap<>();
        for (int i = 0; i < claveValor.length; i += 2) {
            mapa.put(claveValor[i], claveValor[i + 1]);
        }
        return mapa;
    }

    @Test
    public void soloLasClavesPedidasConPadre() throws Exception {
        GeneradorHashRegistroAnexo generador = new GeneradorHashRegistroAnexo();
        Map<String, String> datos = mapa("a", "1", "b", "2", "c", "3");
        Map<String, String> claves = mapa("c", "", "a", "");

        // Values come out as 1 then 3 although the key map lists c before a; b is left out because
        // it is not requested.
        assertEquals(md5("13"), generador.generarHashRegistroAnexo(claves, datos));
        assertEquals(md5("P13"), generador.generarHashRegistroAnexo(claves, datos, "P"));
        // Only y is requested from the second data map, so x never reaches the hash.
        assertEquals(md5("13y"), generador.generarHashRegistroAnexo(claves, datos, mapa("y", ""), mapa("x", "x", "y", "y")));
        assertEquals(md5("P13y"), generador.generarHashRegistroAnexo(claves, datos, mapa("y", ""), mapa("y", "y"), "P"));
        assertEquals(md5("13"), generador.generarHashRegistroAnexo(claves, datos, null, null));
        // No keys gives the hash of empty text.
        assertEquals(md5(""), generador.generarHashRegistroAnexo(Collections.<String, String>emptyMap(), datos));

        assertEquals(md5("P2"), generador.generarHashRegistroAnexo("b", datos, "P"));
        assertEquals(md5("2"), generador.generarHashRegistroAnexo("b", datos, null));
        // A missing key contributes the literal text "null".
        assertEquals(md5("null"), generador.generarHashRegistroAnexo("z", datos, null));
    }
}
