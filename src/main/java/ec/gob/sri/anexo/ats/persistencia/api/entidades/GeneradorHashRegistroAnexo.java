package ec.gob.sri.anexo.ats.persistencia.api.entidades;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

/**
 * Builds MD5 hashes of annex records from selected keys, optionally chained to a parent hash.
 */
public class GeneradorHashRegistroAnexo {

    private static final Logger LOGGER = Logger.getLogger(GeneradorHashRegistroAnexo.class);

    /**
     * Genera un hash MD5 a partir de una clave (hash).
     * 
     * @param claveHash
     *            Clave Hash.
     * @param datosRegistro
     *            Registro de donde se obtienen los datos para formar el hash.
     * @param hashRegistroPadre
     *            Hash del registro padre, puede ser nulo.
     * @return Hash MD5 correspondiente a los datos recibidos.
     */
    public String generarHashRegistroAnexo(String claveHash, Map<String, String> datosRegistro, String hashRegistroPadre) {

        StringBuilder sbDatos = hashRegistroPadre == null ? new StringBuilder() : new StringBuilder(hashRegistroPadre);
        // A missing key appends the text "null", which still yields a hash.
        sbDatos.append(datosRegistro.get(claveHash));
        return generarHashMD5(sbDatos.toString().getBytes());
    }

    /**
     * Genera un hash MD5 a partir de una lista de claves (hash).
     * 
     * @param clavesHash
     *            Lista de claves hash de donde se obtendran los datos.
     * @param datosRegistro
     *            Registro de donde se obtienen los datos para formar el hash.
     * @return Hash MD5 correspondiente a los datos recibidos.
     */
    public String generarHashRegistroAnexo(Map<String, String> clavesHash, Map<String, String> datosRegistro) {

        // The cast picks the overload taking a parent hash instead of the one taking parent data.
        return generarHashRegistroAnexo(clavesHash, datosRegistro, (String) null);
    }

    /**
     * Genera un hash MD5 a partir de una lista de claves (hash).
     * 
     * @param clavesHash
     *            Lista de claves hash de donde se obtendran los datos.
     * @param datosRegistro
     *            Registro de donde se obtienen los datos para formar el hash.
     * @param hashRegistroPadre
     *            Hash del registro padre al registro actual, puede ser nulo.
     * @return Hash MD5 correspondiente a los datos recibidos.
     */
    public String generarHashRegistroAnexo(Map<String, String> clavesHash, Map<String, String> datosRegistro,
            String hashRegistroPadre) {

        return generarHashRegistroAnexo(clavesHash, datosRegistro, null, null, hashRegistroPadre);
    }

    /**
     * Genera un hash MD5 a partir de una lista de claves (hash).
     * 
     * @param clavesHash
     *            Lista de claves hash de donde se obtendran los datos.
     * @param datosRegistro
     *            Registro de donde se obtienen los datos para formar el hash.
     * @param clavesHashRegistroPadre
     *            Lista de claves hash del registro padre.
     * @param datosRegistroPadre
     *            Registro padre de donde se obtienen los datos para formar el hash, puede ser nulo.
     * @return Hash MD5 correspondiente a los datos recibidos.
     */
    public String generarHashRegistroAnexo(Map<String, String> clavesHash, Map<String, String> datosRegistro,
            Map<String, String> clavesHashRegistroPadre, Map<String, String> datosRegistroPadre) {

        return generarHashRegistroAnexo(clavesHash, datosRegistro, clavesHashRegistroPadre, datosRegistroPadre, null);
    }

    /**
     * Genera un hash MD5 a partir de una lista de claves (hash).
     * 
     * @param clavesHashRegistro
     *            Lista de claves hash del registro.
     * @param datosRegistro
     *            Registro de donde se obtienen los datos para formar el hash.
     * @param clavesHashRegistroPadre
     *            Lista de claves hash del registro padre.
     * @param datosRegistroPadre
     *            Registro padre de donde se obtienen los datos para formar el hash, puede ser nulo.
     * @param hashRegistroPadre
     *            Hash del registro padre, puede ser nulo.
     * @return Hash MD5 correspondiente a los datos recibidos.
     */
    public String generarHashRegistroAnexo(Map<String, String> clavesHashRegistro, Map<String, String> datosRegistro,
            Map<String, String> clavesHashRegistroPadre, Map<String, String> datosRegistroPadre, String hashRegistroPadre) {

        StringBuilder sbDatos = hashRegistroPadre == null ? new StringBuilder() : new StringBuilder(hashRegistroPadre);

        // Values are appended in datosRegistro's iteration order, so with a HashMap the hash
        // depends on that map's ordering, not on clavesHash.
        for (Entry<String, String> datoPropio : datosRegistro.entrySet()) {
            if (clavesHashRegistro.containsKey(datoPropio.getKey())) {
                // Only presence in clavesHashRegistro matters; its values are ignored.
                sbDatos.append(datoPropio.getValue());
            }
        }

        if (datosRegistroPadre != null) {
            // clavesHashRegistroPadre must be non-null whenever datosRegistroPadre is given.
            for (Entry<String, String> datoPadre : datosRegistroPadre.entrySet()) {
                if (clavesHashRegistroPadre.containsKey(datoPadre.getKey())) {
                    sbDatos.append(datoPadre.getValue());
                }
            }
        }
        // The parent hash comes first, then the record's own values, then the parent's data
        // values.
        return generarHashMD5(sbDatos.toString().getBytes());
    }

    /**
     * Genera el hash MD5 de un arreglo de bytes
     * @param datos [byte] - Datos para los cuales se genera el hash
     * @return [String] - Hash MD5.
     */
    private String generarHashMD5(byte[] datos) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(datos, 0, datos.length);
            // Leading zeros are dropped, so the result may have fewer than 32 hex digits.
            return new BigInteger(1, md5.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            LOGGER.error("Imposible obtener el digest MD5.", e);
        }

        // Reached only when MD5 is unavailable; callers receive null.
        return null;
    }
}
