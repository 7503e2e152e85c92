/*
 * The pass over sections works through one shared AnalizadorATS: the header is read first,
 * verificarContenido sets a single section flag, batches are read while that flag holds, and
 * verificarContenido is called again to move on, until seccionActual returns null. Every record
 * gets a top-level hash, and children of the hashed lists get hashes tied to their parent.
 * Purchases are also stored and then read back with a named query. The tests reuse crearFabrica,
 * crearDao, seccionActual, leerLote and contarRegistros, so changing these helpers changes what
 * the tests check.
 */
package ec.gob.sri.anexo.ats.persistencia.api.ejemplo;

import ec.gob.sri.anexo.ats.persistencia.api.analisis.AnalizadorATS;
import ec.gob.sri.anexo.ats.persistencia.api.analisis.ParserXMLTotalesATS;
import ec.gob.sri.anexo.ats.persistencia.api.analisis.UnidadInformacion;
import ec.gob.sri.anexo.ats.persistencia.api.dao.impl.PersistenciaDaoImpl;
import ec.gob.sri.anexo.ats.persistencia.api.detalle.hash.GeneradorHashAnexo;
import ec.gob.sri.anexo.ats.persistencia.api.entidades.AyudanteEntidades;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.AtsCabecera;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.Compra;
import ec.gob.sri.anexo.ats.persistencia.api.util.Constantes;
import ec.gob.sri.anexo.ats.persistencia.api.util.TipoDetalleATS;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Example: reads an annex file with the library and stores its header and purchases. Hibernate and
 * an in-memory H2 database stand in for the application server's JPA provider and java:/RigDS.
 * Run it with the path of an annex XML file as its only argument.
 */
public final class EjemploAnexo {

    /**
     * A batch size of 2 makes any section with more than two records span several batches in the
     * sample.
     */
    private static final int TAMANIO_LOTE = 2;
    /** Names of the nested lists that the section readers create. */
    private static final String[] LISTAS = {"formasDePago", "air", "reembolsos", "compensaciones", "fValor",
        "retenciones", "airRend", "pagoExterior"};
    /** The lists whose children GeneradorHashAnexo ties to their parent's hash. */
    private static final List<String> LISTAS_CON_HASH = Arrays.asList("air", "reembolsos", "fValor", "retenciones");

    private EjemploAnexo() {
    }

    /**
     * Does the host's part: the unit anexosAts over an in-memory H2 database, with the schema
     * created from the mappings.
     */
    public static EntityManagerFactory crearFabrica() {
        JdbcDataSource baseDatos = new JdbcDataSource();
        // DB_CLOSE_DELAY=-1 keeps the named in-memory database for the life of the JVM, so its
        // contents survive the closing of every connection.
        baseDatos.setURL("jdbc:h2:mem:anexosAts;DB_CLOSE_DELAY=-1");
        Map<String, Object> propiedades = new HashMap<>();
        // The data source object is passed directly in the property map rather than looked up by
        // name.
        propiedades.put("javax.persistence.jtaDataSource", baseDatos);
        // Resource-local, so callers begin and commit through em.getTransaction().
        propiedades.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
        // The tables are created from the entity mappings when the factory starts.
        propiedades.put("javax.persistence.schema-generation.database.action", "create");
        return Persistence.createEntityManagerFactory("anexosAts", propiedades);
    }

    /** Hands the EntityManager to a DAO, as the server's injection would. */
    public static <T, PK extends java.io.Serializable> PersistenciaDaoImpl<T, PK> crearDao(
            PersistenciaDaoImpl<T, PK> dao, EntityManager em) {
        // Sets the field directly; it has to be set before any DAO call, which would otherwise
        // have no EntityManager.
        dao.em = em;
        return dao;
    }

    public static void main(String[] args) throws Exception {
        // With no argument, args[0] throws ArrayIndexOutOfBoundsException.
        File archivo = new File(args[0]);
        AnalizadorATS analizador = new AnalizadorATS(archivo);
        // contarRegistros opens its own stream on the same file, so counting does not consume the
        // analyzer's input.
        System.out.println("Totales: " + contarRegistros(archivo));

        EntityManagerFactory fabrica = crearFabrica();
        EntityManager em = fabrica.createEntityManager();
        AyudanteEntidades ayudante = new AyudanteEntidades();

        UnidadInformacion cabecera = analizador.analizarCabecera();
        AtsCabecera atsCabecera = new AtsCabecera();
        // Copies header values into the entity fields whose EtiquetaAnexo names match.
        ayudante.llenarEntidad(cabecera.getDatosIndividuales(), atsCabecera);
        em.getTransaction().begin();
        // Committed in its own transaction first, so the generated header key is available to
        // every purchase stored later.
        crearDao(new PersistenciaDaoImpl<AtsCabecera, Long>(AtsCabecera.class) {}, em).persistir(atsCabecera);
        em.getTransaction().commit();
        System.out.println("Cabecera almacenada: codigo=" + atsCabecera.getCodigoCabecera() + ", anio="
                + atsCabecera.getAnio() + ", mes=" + atsCabecera.getMes() + ", idInformante="
                + atsCabecera.getIdInformante() + ", numEstabRuc=" + atsCabecera.getNumEstablecimientosRuc()
                + ", totalVentas=" + atsCabecera.getTotalVentasEstablec() + ", microEmpresa="
                + atsCabecera.getMicroEmpresa());

        // Built from the header's year and month, which decide, among other things, whether
        // exportations include the client.
        GeneradorHashAnexo generador = new GeneradorHashAnexo(atsCabecera.getAnio(), atsCabecera.getMes());
        PersistenciaDaoImpl<Compra, String> daoCompra = crearDao(new PersistenciaDaoImpl<Compra, String>(Compra.class) {}, em);
        // The first verification has to follow the header read, or it throws.
        analizador.verificarContenido();
        for (TipoDetalleATS tipo = seccionActual(analizador); tipo != null; tipo = seccionActual(analizador)) {
            System.out.println("Seccion " + tipo);
            while (seccionActual(analizador) == tipo) {
                for (UnidadInformacion registro : leerLote(analizador, tipo, TAMANIO_LOTE)) {
                    // Top-level records are hashed with no parent hash and no list name.
                    String hash = generador.obtenerHashUnidadInformacion(registro, tipo, null, null);
                    imprimir(registro, "  ", hash, generador, tipo);
                    // Only purchases are stored; the other sections are just printed.
                    if (tipo == TipoDetalleATS.COMPRAS) {
                        guardarCompra(registro, hash, atsCabecera, ayudante, daoCompra, em);
                    }
                }
            }
            // Moves to the next section's flag; seccionActual returns null once none is left.
            analizador.verificarContenido();
        }
        // Ends the analysis only after every section has been read; the EntityManager and the
        // factory are closed afterwards.
        analizador.terminarAnalisis();
        em.close();
        fabrica.close();
    }

    /** Counts the records of every section, as ParserXMLTotalesATS expects to be called. */
    public static String contarRegistros(File archivo) throws Exception {
        // try-with-resources closes the stream even when counting fails.
        try (InputStream entrada = new FileInputStream(archivo)) {
            ParserXMLTotalesATS totales = new ParserXMLTotalesATS(entrada);
            // The header must be read before verificarContenido, which throws otherwise.
            totales.analizarCabecera();
            totales.verificarContenido();
            // Each pass sums the section whose flag is set, then verifies again to move on. The
            // branch order matches seccionActual.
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
            // The totals are read before terminarGeneracion is called.
            String resultado = totales.getTotalRegistrosATS().toString();
            totales.terminarGeneracion();
            return resultado;
        }
    }

    /** The section whose flag verificarContenido set, or null once the file has none left. */
    public static TipoDetalleATS seccionActual(AnalizadorATS analizador) {
        // The first flag that is set wins, checked in the fixed section order below.
        if (analizador.isTieneCompras()) {
            return TipoDetalleATS.COMPRAS;
        } else if (analizador.isTieneVentas()) {
            return TipoDetalleATS.VENTAS;
        } else if (analizador.isTieneVentasEstablecimiento()) {
            return TipoDetalleATS.VENTAS_ESTABLECIMIENTO;
        } else if (analizador.isTieneExportaciones()) {
            return TipoDetalleATS.EXPORTACIONES;
        } else if (analizador.isTieneRecap()) {
            return TipoDetalleATS.RECAPS;
        } else if (analizador.isTieneFideicomisos()) {
            return TipoDetalleATS.FIDEICOMISOS;
        } else if (analizador.isTieneAnulados()) {
            return TipoDetalleATS.ANULADOS;
        } else if (analizador.isTieneRendimientos()) {
            return TipoDetalleATS.RENDIMIENTOS_FINANCIEROS;
        }
        // Null means no section is left and ends the callers' loops.
        return null;
    }

    /** The next batch of the given section, through its analizar* method. */
    public static List<UnidadInformacion> leerLote(AnalizadorATS analizador, TipoDetalleATS tipo, int tamanioLote) {
        switch (tipo) {
            case COMPRAS:
                return analizador.analizarCompras(tamanioLote);
            case VENTAS:
                return analizador.analizarVentas(tamanioLote);
            case VENTAS_ESTABLECIMIENTO:
                return analizador.analizarVentasEstablecimiento(tamanioLote);
            case EXPORTACIONES:
                return analizador.analizarExportaciones(tamanioLote);
            case RECAPS:
                return analizador.analizarRecaps(tamanioLote);
            case FIDEICOMISOS:
                return analizador.analizarFideicomisos(tamanioLote);
            case ANULADOS:
                return analizador.analizarAnulados(tamanioLote);
            default:
                // The default branch covers RENDIMIENTOS_FINANCIEROS and any constant not listed
                // above.
                return analizador.analizarRendimientos(tamanioLote);
        }
    }

    /** Prints a record, then its nested lists; a child of a list named above gets a hash tied to the record's. */
    private static void imprimir(UnidadInformacion unidad, String sangria, String hash, GeneradorHashAnexo generador,
            TipoDetalleATS tipo) {
        // A null hash prints the data alone; this is the case for children of lists without a
        // hash.
        System.out.println(sangria + unidad.getDatosIndividuales() + (hash == null ? "" : " hash=" + hash));
        for (String nombreLista : LISTAS) {
            List<UnidadInformacion> lista = unidad.getListaDatos(nombreLista);
            if (lista != null) {
                System.out.println(sangria + "  " + nombreLista + ":");
                for (UnidadInformacion hijo : lista) {
                    // Only lists named in LISTAS_CON_HASH get a child hash, and only while a
                    // generator is given. The recursive call passes null, so grandchildren such as
                    // airRend under retenciones are printed without a hash.
                    String hashHijo = generador == null || !LISTAS_CON_HASH.contains(nombreLista) ? null
                            : generador.obtenerHashUnidadInformacion(hijo, tipo, hash, nombreLista);
                    imprimir(hijo, sangria + "    ", hashHijo, null, tipo);
                }
            }
        }
    }

    private static void guardarCompra(UnidadInformacion registro, String hash, AtsCabecera atsCabecera,
            AyudanteEntidades ayudante, PersistenciaDaoImpl<Compra, String> daoCompra, EntityManager em) throws Exception {
        Compra compra = new Compra();
        // Fills the purchase from the record's own fields; the setters below add what the XML
        // record does not carry.
        ayudante.llenarEntidad(registro.getDatosIndividuales(), compra);
        compra.setHashCompras(hash);
        // The same top-level hash goes into both hash columns.
        compra.setHashRegistroDetalle(hash);
        compra.setCodigoCabecera(atsCabecera.getCodigoCabecera());
        compra.setEstadoCarga(Constantes.EC_CDEF);
        compra.setAnio(atsCabecera.getAnio());
        // The period is stored as the month written out as text, for example 5 becomes "5".
        compra.setCodigoPeriodoInfor(String.valueOf(atsCabecera.getMes()));
        compra.setRucContribInforman(atsCabecera.getIdInformante());
        // Each purchase is committed separately, so a failure leaves the earlier ones stored.
        em.getTransaction().begin();
        daoCompra.persistir(compra);
        em.getTransaction().commit();
        // Reads the purchase back by header key, hash and load state; two records with the same
        // hash under one header would both appear in this list.
        List<Compra> encontradas = em.createNamedQuery("Compra.ObtenerPorHashEstado", Compra.class)
                .setParameter("codigoCabecera", atsCabecera.getCodigoCabecera())
                .setParameter("hash", hash)
                .setParameter("estadoCarga", Constantes.EC_CDEF)
                .getResultList();
        System.out.println("    Compra.ObtenerPorHashEstado: " + encontradas);
    }
}
