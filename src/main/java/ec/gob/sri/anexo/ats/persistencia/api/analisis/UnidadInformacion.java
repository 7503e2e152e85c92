/*
 * Holds one block of parsed XML data as single values keyed by tag name in insertion order. When
 * enabled at construction, it also holds named lists of nested UnidadInformacion blocks. List
 * support is fixed for the object's life; without it, every list method returns null or does
 * nothing.
 */
package ec.gob.sri.anexo.ats.persistencia.api.analisis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UnidadInformacion {

    private final Map<String, String> datosIndividuales;
    /**
     * Left null when lists are not supported, which is why every list method checks
     * listasDatosSoportadas first.
     */
    private Map<String, List<UnidadInformacion>> listasDatos;

    private String identificador;               // Identificador base
    private String identificadorPadre;          // Padre del elemento.
    private String ruta;                        // Ruta de la unidad
    
    private final boolean listasDatosSoportadas;

    public UnidadInformacion() {
        this(false);
    }

    public UnidadInformacion(boolean soportarListasDatos) {
        listasDatosSoportadas = soportarListasDatos;
        datosIndividuales = new LinkedHashMap<>();
        if (soportarListasDatos) {
            listasDatos = new HashMap<>();
        }
    }

    public Map<String, String> getDatosIndividuales() {
        return datosIndividuales;
    }

    /**
     * Unchecked cast: stored values are Strings, so a target type that cannot hold a String throws
     * ClassCastException at the call site.
     */
    public <T> T getValorIndividual(String etiqueta) {
        return (T) datosIndividuales.get(etiqueta);
    }

    /**
     * A repeated tag goes under a new key built from the tag and the map's current size, so the
     * earlier value is kept. Example: with keys a and b present, adding a again stores it as a-2.
     */
    public void putValorIndividual(String etiqueta, String valor) {

        String nombreEtiqueta;
        if (datosIndividuales.containsKey(etiqueta)) {
            nombreEtiqueta = String.format("%s-%d", etiqueta, datosIndividuales.size());
        } else {
            nombreEtiqueta = etiqueta;
        }

        datosIndividuales.put(nombreEtiqueta, valor == null ? null : valor.trim());
    }

    public boolean tieneDatosIndividuales() {
        return !datosIndividuales.isEmpty();
    }

    public boolean hayValorIndividual(String etiqueta) {
        return datosIndividuales.containsKey(etiqueta);
    }

    public boolean isListasDatosSoportadas() {
        return listasDatosSoportadas;
    }

    public List<UnidadInformacion> getListaDatos(String identificador) {
        return listasDatosSoportadas ? listasDatos.get(identificador) : null;
    }

    public List<UnidadInformacion> getListaDatos(String parteIdentificador, boolean enParteFinal) {
        if (!listasDatosSoportadas) {
            return null;
        }

        for (String identificador : listasDatos.keySet()) {
            // Returns the list under the first matching key. HashMap iteration order is
            // unspecified, so when several keys match, which list comes back is not defined.
            if (enParteFinal ? identificador.endsWith(parteIdentificador) : identificador.contains(parteIdentificador)) {
                return listasDatos.get(identificador);
            }
        }

        return null;
    }

    /**
     * Any list already stored under the same identifier is replaced by a new empty one, which is
     * returned for the caller to fill.
     */
    public List<UnidadInformacion> crearListaDatos(String identificador) {
        if (listasDatosSoportadas) {
            List<UnidadInformacion> listaDatos = new ArrayList<>();
            listasDatos.put(identificador, listaDatos);
            return listaDatos;
        }

        return null;
    }

    public void eliminarListaDatos(String identificador) {
        if (listasDatosSoportadas) {
            listasDatos.remove(identificador);
        }
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }

    public String getIdentificadorPadre() {
        return identificadorPadre;
    }

    public void setIdentificadorPadre(String identificadorPadre) {
        this.identificadorPadre = identificadorPadre;
    }
    
    public String getRuta() {
        return ruta;
    }

    public void setRuta(String ruta) {
        this.ruta = ruta;
    }
}
