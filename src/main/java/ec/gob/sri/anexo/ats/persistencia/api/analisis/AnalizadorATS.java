/*
 * Reads an XML annex in one forward-only StAX pass and hands its records to the caller in batches
 * of UnidadInformacion objects, each holding leaf values in a map and nested groups in lists. The
 * caller first runs analizarCabecera to collect the fields inside iva up to codigoOperativo. It
 * then runs verificarContenido to advance to the next known section and raise that section's flag,
 * and calls the matching analizar method until that method clears the flag at the section's
 * closing tag. Every method shares one parser cursor, so each call resumes exactly where the
 * previous one stopped. The overloads that take a starting record number build only a window of
 * records, and terminarAnalisis releases the reader.
 */
package ec.gob.sri.anexo.ats.persistencia.api.analisis;

import ec.gob.sri.anexo.ats.persistencia.api.excepciones.AnalisisCabeceraRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.AnalisisDetallesRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.VerificacionContenidoRuntimeException;
import ec.gob.sri.anexo.texto.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

import org.apache.log4j.Logger;

/**
 * One instance serves one document: no method replaces the parser or resets cabeceraAnalizada, so
 * reading a second file needs a new instance.
 */
public class AnalizadorATS {

    /**
     * Used only by analizarCabecera, to log a repeated call instead of throwing.
     */
    private static final Logger logger = Logger.getLogger(AnalizadorATS.class);
    /**
     * The single forward-only cursor shared by every method; whatever one call consumes is gone
     * for the next, so the order of calls decides what each method sees.
     */
    private XMLStreamReader parser;
    /**
     * Assigned only by the File constructor; stays null when the caller supplied the stream, which
     * is how terminarAnalisis tells the two cases apart.
     */
    private InputStream archivo;
    /**
     * Becomes true only once the value of codigoOperativo has been read; both verificar methods
     * refuse to run until then.
     */
    private boolean cabeceraAnalizada = false;
    /**
     * Starts true, is raised again by verificarContenido each time a section opens, and is lowered
     * at a section's closing tag or by finalizarAnalisisArchivo; every batch loop stops as soon as
     * it is false.
     */
    private boolean tieneMasDetalles = true;
    /**
     * Each of these section flags is set by verificarContenido when that section's opening tag is
     * reached and cleared by that section's analizar method at its closing tag, or all at once by
     * finalizarAnalisisArchivo.
     */
    private boolean tieneCompras;
    private boolean tieneVentas;
    private boolean tieneVentasEstablecimiento;
    private boolean tieneExportaciones;
    private boolean tieneRecap;
    private boolean tieneFideicomisos;
    private boolean tieneAnulados;
    private boolean tieneRendimientos;
    /**
     * Created once per analyzer and only handed out through getContexto.
     */
    private final ContextoAnalizadorAts contexto;

    /**
     * Builds the reader over a file. The FileInputStream opened here is kept and closed by
     * terminarAnalisis along with the reader. Any setup failure is wrapped in
     * IllegalStateException, with the original error kept as the cause.
     */
    public AnalizadorATS(File archivoXML) throws IllegalStateException {
        // Any setup failure leaves the constructor through one of the catches, so the final field
        // contexto is never left unassigned on a normal return.
        try {
            // newInstance chooses the StAX implementation through the standard lookup; a lookup
            // failure is an Error rather than an exception, which is why FactoryConfigurationError
            // has its own catch.
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // No se resuelven entidades externas del documento
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            // The stream is opened before the reader exists; a missing or unreadable file raises
            // FileNotFoundException, which reaches the caller as IllegalStateException.
            archivo = new FileInputStream(archivoXML);
            // Factory properties apply to readers created afterwards, so the external-entity
            // setting must come before this call; the cursor now sits at the start of the document
            // and nothing has been read yet.
            parser = factory.createXMLStreamReader(archivo);
            contexto = new ContextoAnalizadorAts();
        } catch (XMLStreamException e) {
            throw new IllegalStateException("Error al inicializar el mecanismo de validacion de ATS con un nombre de archivo", e);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("No se puede inicializar el mecanismo de validacion de ATS con un nombre de archivo", e);
        } catch (FactoryConfigurationError e) {
            throw new IllegalStateException("Imposible inicializar el mecanismo de validacion de ATS con un nombre de archivo", e);
        }
    }

    /**
     * Builds the same reader over a caller's stream; the stream is not stored, so archivo stays
     * null and parsing starts from wherever the stream currently stands.
     */
    public AnalizadorATS(InputStream streamXML) throws IllegalStateException {
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // No se resuelven entidades externas del documento
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            // Same order as the File constructor: the factory property is set first so it governs
            // this reader.
            parser = factory.createXMLStreamReader(streamXML);
            contexto = new ContextoAnalizadorAts();
        } catch (XMLStreamException e) {
            throw new IllegalStateException("Error al inicializar el mecanismo de validacion de ATS usando un InputStream", e);
        } catch (FactoryConfigurationError e) {
            throw new IllegalStateException("Imposible inicializar el mecanismo de validacion de ATS usando un InputStream", e);
        }
    }

    /**
     * Advances the cursor to the next section tag it recognises, sets that section's flag plus
     * tieneMasDetalles, and returns at once so the matching analizar method starts right inside
     * the section.
     */
    public void verificarContenido() throws VerificacionContenidoRuntimeException {
        // The header must have been read completely; if the header lacked codigoOperativo, every
        // call here throws.
        if (!cabeceraAnalizada) {
            throw new VerificacionContenidoRuntimeException("Para verificar el contenido, la cabecera debe haber sido analizada.");
        }
        try {
            // Events that are neither a recognised section opening nor the closing iva tag are
            // passed over, so anything between sections (whitespace, unlisted tags) is skipped
            // silently.
            while (parser.hasNext()) {
                int eventCode = parser.next();
                // The break leaves the cursor just after the section's opening tag, so the next
                // event the section method reads is the section's first child or the whitespace
                // before it.
                if (eventCode == XMLEvent.START_ELEMENT) {
                    String etiqueta = parser.getLocalName();
                    if ("compras".equals(etiqueta)) {
                        tieneCompras = true;
                        // tieneMasDetalles must be raised again here because the previous section
                        // method lowered it at that section's closing tag; without this the next
                        // batch loop would not run.
                        tieneMasDetalles = true;
                        break;
                    } else if ("ventas".equals(etiqueta)) {
                        tieneVentas = true;
                        tieneMasDetalles = true;
                        break;
                    } else if ("ventasEstablecimiento".equals(etiqueta)) {
                        tieneVentasEstablecimiento = true;
                        tieneMasDetalles = true;
                        break;
                    } else if ("exportaciones".equals(etiqueta)) {
                        tieneExportaciones = true;
                        tieneMasDetalles = true;
                        break;
                    } else if ("recap".equals(etiqueta)) {
                        tieneRecap = true;
                        tieneMasDetalles = true;
                        break;
                    } else if ("fideicomisos".equals(etiqueta)) {
                        tieneFideicomisos = true;
                        tieneMasDetalles = true;
                        break;
                    } else if ("anulados".equals(etiqueta)) {
                        tieneAnulados = true;
                        tieneMasDetalles = true;
                        break;
                    } else if ("rendFinancieros".equals(etiqueta)) {
                        tieneRendimientos = true;
                        tieneMasDetalles = true;
                        break;
                    }
                } else if (eventCode == XMLEvent.END_ELEMENT) {
                    String etiqueta = parser.getLocalName();
                    if ("iva".equals(etiqueta)) {
                        // Closing iva clears every flag but does not break, so the loop reads on
                        // to the end of the events and later calls here find nothing; the caller
                        // sees all section flags false and tieneMasDetalles false.
                        finalizarAnalisisArchivo();
                    }
                }
            }
        } catch (XMLStreamException e) {
            // A malformed stream surfaces here as a runtime exception that carries the StAX error
            // as its cause.
            throw new VerificacionContenidoRuntimeException("Error inesperado al tratar de verificar el contenido del anexo.", e);
        }
    }

    /**
     * Same scan as verificarContenido, but only when continuarAnalisis is true; with false it
     * checks only the header precondition and leaves the cursor and every flag untouched.
     */
    public void verificarContenidoPersistencia(boolean continuarAnalisis) throws VerificacionContenidoRuntimeException {
        if (!cabeceraAnalizada) {
            throw new VerificacionContenidoRuntimeException("Para verificar el contenido, la cabecera debe haber sido analizada.");
        }
        try {
            // Skipping the scan keeps the cursor where the last batch left it, so a section not
            // yet finished is not jumped over.
            if (continuarAnalisis) {
                while (parser.hasNext()) {
                    int eventCode = parser.next();
                    if (eventCode == XMLEvent.START_ELEMENT) {
                        String etiqueta = parser.getLocalName();
                        if ("compras".equals(etiqueta)) {
                            tieneCompras = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("ventas".equals(etiqueta)) {
                            tieneVentas = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("ventasEstablecimiento".equals(etiqueta)) {
                            tieneVentasEstablecimiento = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("exportaciones".equals(etiqueta)) {
                            tieneExportaciones = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("recap".equals(etiqueta)) {
                            tieneRecap = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("fideicomisos".equals(etiqueta)) {
                            tieneFideicomisos = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("anulados".equals(etiqueta)) {
                            tieneAnulados = true;
                            tieneMasDetalles = true;
                            break;
                        } else if ("rendFinancieros".equals(etiqueta)) {
                            tieneRendimientos = true;
                            tieneMasDetalles = true;
                            break;
                        }
                    } else if (eventCode == XMLEvent.END_ELEMENT) {
                        String etiqueta = parser.getLocalName();
                        if ("iva".equals(etiqueta)) {
                            // As in verificarContenido, no break follows, so the scan runs to the
                            // end of the events once the closing iva tag has been reached.
                            finalizarAnalisisArchivo();
                        }
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new VerificacionContenidoRuntimeException("Error inesperado al tratar de verificar el contenido del anexo.", e);
        }
    }

    /**
     * Lowers tieneMasDetalles and every section flag so any batch loop exits before reading and
     * callers polling the flags stop; cabeceraAnalizada is left as it is and the reader stays
     * open.
     */
    public void finalizarAnalisisArchivo() {
        tieneMasDetalles = false;
        tieneCompras = false;
        tieneVentas = false;
        tieneVentasEstablecimiento = false;
        tieneExportaciones = false;
        tieneRecap = false;
        tieneRendimientos = false;
        tieneFideicomisos = false;
        tieneAnulados = false;
    }

    /**
     * Reads the header fields found inside the iva element and returns them as one
     * UnidadInformacion; it must be the first read on the parser, because verificarContenido
     * requires its flag and continues from where it stops.
     */
    public UnidadInformacion analizarCabecera() throws AnalisisCabeceraRuntimeException {
        // A second call logs an error and returns null without touching the cursor, so callers
        // must handle a null result.
        if (cabeceraAnalizada) {
            logger.error("La cabecera del anexo ya ha sido analizada.");
            return null;
        }
        try {
            // Tags before iva opens are ignored; once it opens, every start tag is treated as a
            // header field.
            boolean enCabecera = false;
            UnidadInformacion cabecera = new UnidadInformacion();
            // The loop stops right after codigoOperativo's value, leaving the cursor inside iva
            // for verificarContenido; if that tag never appears it reads to the end of the events
            // and returns what it gathered with the flag still false.
            while (!cabeceraAnalizada && parser.hasNext()) {
                int eventCode = parser.next();
                if (eventCode == XMLEvent.START_ELEMENT) {
                    String etiqueta = parser.getLocalName();
                    if (enCabecera) {
                        // getElementText returns the element's text and moves the cursor onto its
                        // end tag, so the loop never sees that end tag; a header element with
                        // child elements makes it throw, reported as
                        // AnalisisCabeceraRuntimeException. Example: <iva><x> a
                        // </x><codigoOperativo>b</codigoOperativo>... yields x→"a" and
                        // codigoOperativo→"b".
                        cabecera.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        if ("codigoOperativo".equals(etiqueta)) {
                            cabeceraAnalizada = true;
                        }
                    } else if ("iva".equals(etiqueta)) {
                        enCabecera = true;
                    }
                }
            }
            return cabecera;
        } catch (XMLStreamException e) {
            // Wraps StAX errors, keeping the original as cause.
            throw new AnalisisCabeceraRuntimeException("Error inesperado al analizar la cabecera de ATS.", e);
        }
    }

    /**
     * Builds up to tamanioLote records from detalleCompras elements; the loop ends when the batch
     * is full, when the closing compras tag lowers the flags, or when events run out. A
     * tamanioLote of zero or less returns an empty list without reading. Example: a section of
     * three records with batch 3 returns all three on the first call with tieneCompras still true;
     * the second call reads only the closing compras tag, returns an empty list and lowers the
     * flags.
     */
    public List<UnidadInformacion> analizarCompras(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int comprasProcesadas = 0;
            // These nesting flags start false on each call, which holds because a batch can end
            // only right after a record's closing tag, never inside a record.
            boolean enDetalleCompra = false;
            boolean enFormasPago = false;
            boolean enAir = false;
            boolean enDetalleAir = false;
            boolean enReembolsos = false;
            boolean enReembolso = false;

            List<UnidadInformacion> compras = new ArrayList<>();
            // compra is the record being built, unidadInterna the nested entry being filled, and
            // listaInterna the group list receiving entries; only one group is open at a time, so
            // one list reference is enough.
            UnidadInformacion compra = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            // Checked before every event, so a full batch stops at once and leaves the next record
            // unread for the following call.
            while (comprasProcesadas < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Inside a record the checks for open groups come before the checks on
                        // group names, so a field inside detalleAir or reembolso goes to the
                        // nested entry and is never mistaken for a field of the compra.
                        if (enDetalleCompra) {
                            // Each formaPago leaf becomes its own one-field entry appended at
                            // once, as no per-payment wrapper exists to close it.
                            if (enFormasPago && "formaPago".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                listaInterna.add(unidadInterna);
                            } else if (enAir && enDetalleAir) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enAir && "detalleAir".equals(etiqueta)) {
                                // A fresh entry per detalleAir, so fields of consecutive
                                // withholdings never mix.
                                unidadInterna = new UnidadInformacion();
                                enDetalleAir = true;
                            } else if (enReembolsos && enReembolso) {
                                // Same scheme as detalleAir: leaves fill the current reembolso
                                // entry until its end tag appends it.
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enReembolsos && "reembolso".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enReembolso = true;
                            } else if ("pagoExterior".equals(etiqueta)) {
                                //Esto se debe a que en este caso no hay nada contenido en la etiqueta, por lo tanto, no es necesario validarlo
                            } else if ("formasDePago".equals(etiqueta)) {
                                // crearListaDatos is asked for a list under the group's tag name,
                                // and that list becomes the target for the group's entries until a
                                // new group opens.
                                listaInterna = compra.crearListaDatos(etiqueta);
                                enFormasPago = true;
                            } else if ("air".equals(etiqueta)) {
                                listaInterna = compra.crearListaDatos(etiqueta);
                                enAir = true;
                            } else if ("reembolsos".equals(etiqueta)) {
                                listaInterna = compra.crearListaDatos(etiqueta);
                                enReembolsos = true;
                            } else {
                                // Any other tag is taken as a leaf field of the record;
                                // getElementText also consumes its end tag.
                                compra.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        } else if ("detalleCompras".equals(etiqueta)) {
                            // Start tags seen outside a record are ignored, so only detalleCompras
                            // opens a new record.
                            compra = new UnidadInformacion(true);
                            enDetalleCompra = true;
                        }
                        break;
                    // Only container tags arrive here, because leaf end tags were already consumed
                    // by getElementText.
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("formasDePago".equals(etiqueta)) {
                            enFormasPago = false;
                        } else if ("detalleAir".equals(etiqueta)) {
                            // The entry is appended at its close, after all its fields have been
                            // read.
                            listaInterna.add(unidadInterna);
                            enDetalleAir = false;
                        } else if ("air".equals(etiqueta)) {
                            enAir = false;
                        } else if ("reembolso".equals(etiqueta)) {
                            listaInterna.add(unidadInterna);
                            enReembolso = false;
                        } else if ("reembolsos".equals(etiqueta)) {
                            enReembolsos = false;
                        } else if ("detalleCompras".equals(etiqueta)) {
                            // Only a completed record counts toward the batch, so a record is
                            // never split between two calls.
                            compras.add(compra);
                            comprasProcesadas++;
                            enDetalleCompra = false;
                        } else if ("compras".equals(etiqueta)) {
                            // Lowering both flags ends the loop and tells the caller this section
                            // has no more batches; verificarContenido must run next.
                            tieneMasDetalles = false;
                            tieneCompras = false;
                        }
                        break;// Fin case XMLEvent.END_ELEMENT
                }
            }
            // May be shorter than tamanioLote or empty when the section closed during this call.
            return compras;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de compras de ATS.", e);
        }
    }

    /**
     * Same batch contract as analizarCompras, for detalleVentas records; groups here are
     * formasDePago, whose formaPago leaves become one-field entries, and compensaciones, whose
     * compensacion elements become entries of several fields.
     */
    public List<UnidadInformacion> analizarVentas(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int ventasProcesadas = 0;
            boolean enDetalleVenta = false;
            boolean enCompensaciones = false;
            boolean enCompensacion = false;
            boolean enFormasPago = false;

            List<UnidadInformacion> ventas = new ArrayList<>();
            UnidadInformacion venta = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            while (ventasProcesadas < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Unlike compras, the record tag is checked before the in-record flag, so
                        // a detalleVentas tag always starts a new record.
                        if ("detalleVentas".equals(etiqueta)) {
                            venta = new UnidadInformacion(true);
                            enDetalleVenta = true;
                        } else if (enDetalleVenta) {
                            // Group checks precede name checks so the leaves of an open
                            // compensacion go to its entry and not to the venta.
                            if (enFormasPago && "formaPago".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                listaInterna.add(unidadInterna);
                            } else if (enCompensaciones && enCompensacion) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enCompensaciones && "compensacion".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enCompensacion = true;
                            } else if ("compensaciones".equals(etiqueta)) {
                                listaInterna = venta.crearListaDatos(etiqueta);
                                enCompensaciones = true;
                            } else if ("formasDePago".equals(etiqueta)) {
                                listaInterna = venta.crearListaDatos(etiqueta);
                                enFormasPago = true;
                            } else {
                                // Any other tag becomes a leaf field of the venta, read with
                                // getElementText.
                                venta.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("formasDePago".equals(etiqueta)) {
                            enFormasPago = false;
                        } else if ("detalleVentas".equals(etiqueta)) {
                            // Only finished records count toward tamanioLote.
                            ventas.add(venta);
                            ventasProcesadas++;
                            enDetalleVenta = false;
                        } else if ("ventas".equals(etiqueta)) {
                            // The section's closing tag ends this and every later batch until
                            // verificarContenido finds another section.
                            tieneMasDetalles = false;
                            tieneVentas = false;
                        } else if ("compensacion".equals(etiqueta)) {
                            // The compensacion entry is appended only at its close, once all its
                            // fields are in.
                            listaInterna.add(unidadInterna);
                            enCompensacion = false;
                        } else if ("compensaciones".equals(etiqueta)) {
                            enCompensaciones = false;
                        }
                        break;
                }
            }
            return ventas;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de ventas de ATS.", e);
        }
    }

    /**
     * Reads ventaEst records, whose children are all leaves; each record is one UnidadInformacion
     * built without the constructor flag and has no lists. Batch size, section end and an empty
     * result behave as in analizarCompras.
     */
    public List<UnidadInformacion> analizarVentasEstablecimiento(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int ventasEstablecimentoProcesadas = 0;
            boolean enVentaEstablecimiento = false;

            List<UnidadInformacion> ventasEstablecimiento = new ArrayList<>();
            UnidadInformacion ventaEstablecimiento = null;

            while (ventasEstablecimentoProcesadas < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Once inside a ventaEst, every start tag is a leaf; a child with its own
                        // children would make getElementText throw, reported as
                        // AnalisisDetallesRuntimeException.
                        if (enVentaEstablecimiento) {
                            ventaEstablecimiento.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        } else if ("ventaEst".equals(etiqueta)) {
                            ventaEstablecimiento = new UnidadInformacion();
                            enVentaEstablecimiento = true;
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("ventaEst".equals(etiqueta)) {
                            // Appended and counted only at the record's end tag, so a batch never
                            // returns a partial record.
                            ventasEstablecimiento.add(ventaEstablecimiento);
                            ventasEstablecimentoProcesadas++;
                            enVentaEstablecimiento = false;
                        } else if ("ventasEstablecimiento".equals(etiqueta)) {
                            // Closing ventasEstablecimiento lowers both flags and stops the loop.
                            tieneMasDetalles = false;
                            tieneVentasEstablecimiento = false;
                        }
                        break;
                }
            }
            return ventasEstablecimiento;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de ventas por establecimiento de ATS.", e);
        }
    }

    /**
     * Reads detalleExportaciones records as flat leaf maps, with the same batch limit, section-end
     * handling and empty-list cases as the other analizar methods.
     */
    public List<UnidadInformacion> analizarExportaciones(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int exportacionesProcesadas = 0;
            boolean enDetalleExportacion = false;

            List<UnidadInformacion> exportaciones = new ArrayList<>();
            UnidadInformacion exportacion = null;

            while (exportacionesProcesadas < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // The in-record flag is checked first, so every child of an open record is
                        // read as a leaf field.
                        if (enDetalleExportacion) {
                            exportacion.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        } else if ("detalleExportaciones".equals(etiqueta)) {
                            exportacion = new UnidadInformacion();
                            enDetalleExportacion = true;
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleExportaciones".equals(etiqueta)) {
                            // Appended and counted only when the record closes.
                            exportaciones.add(exportacion);
                            exportacionesProcesadas++;
                            enDetalleExportacion = false;
                        } else if ("exportaciones".equals(etiqueta)) {
                            // End of the section: both flags go false, so the caller moves on
                            // through verificarContenido.
                            tieneMasDetalles = false;
                            tieneExportaciones = false;
                        }
                        break;
                }
            }
            return exportaciones;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de exportaciones de ATS.", e);
        }
    }

    /**
     * Reads detalleRecap records; the groups are air, holding detalleAir entries, and
     * compensaciones, holding compensacion entries, while pagoExterior is unwrapped so its
     * children become fields of the recap.
     */
    public List<UnidadInformacion> analizarRecaps(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int recapsProcesados = 0;
            boolean enDetalleRecap = false;
            boolean enAir = false;
            boolean enDetalleAir = false;
            boolean enCompensaciones = false;
            boolean enCompensacion = false;

            UnidadInformacion recap = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            List<UnidadInformacion> recaps = new ArrayList<>();

            while (recapsProcesados < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // The record tag is tested first, so a new detalleRecap always replaces
                        // the current record reference.
                        if ("detalleRecap".equals(etiqueta)) {
                            recap = new UnidadInformacion(true);
                            enDetalleRecap = true;
                        } else if (enDetalleRecap) {
                            // Open-group checks run before name checks so a leaf inside detalleAir
                            // or compensacion lands in the nested entry.
                            if (enAir && enDetalleAir) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enAir && "detalleAir".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enDetalleAir = true;
                            } else if (enCompensaciones && enCompensacion) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enCompensaciones && "compensacion".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enCompensacion = true;
                            } else if ("compensaciones".equals(etiqueta)) {
                                listaInterna = recap.crearListaDatos(etiqueta);
                                enCompensaciones = true;
                            } else if ("pagoExterior".equals(etiqueta)) {
                                //Esto se debe a que en este caso no hay nada contenido en la etiqueta, por lo tanto, no es necesario validarlo
                            } else if ("air".equals(etiqueta)) {
                                listaInterna = recap.crearListaDatos(etiqueta);
                                enAir = true;
                            } else {
                                // Any unlisted tag is taken as a leaf of the recap.
                                recap.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleAir".equals(etiqueta)) {
                            // The detalleAir entry is added to the air list only after all its
                            // fields are read.
                            listaInterna.add(unidadInterna);
                            enDetalleAir = false;
                        } else if ("air".equals(etiqueta)) {
                            enAir = false;
                        } else if ("compensacion".equals(etiqueta)) {
                            // Same for compensacion: the entry goes into the compensaciones list
                            // at its close.
                            listaInterna.add(unidadInterna);
                            enCompensacion = false;
                        } else if ("compensaciones".equals(etiqueta)) {
                            enCompensaciones = false;
                        } else if ("detalleRecap".equals(etiqueta)) {
                            // A finished recap counts toward tamanioLote; the loop can stop right
                            // after this.
                            recaps.add(recap);
                            recapsProcesados++;
                            enDetalleRecap = false;
                        } else if ("recap".equals(etiqueta)) {
                            // The closing recap tag lowers both flags and ends the loop.
                            tieneMasDetalles = false;
                            tieneRecap = false;
                        }
                        break;
                }
            }
            return recaps;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de recaps de ATS.", e);
        }
    }

    /**
     * Reads detalleFideicomisos records; fValor is the one group, holding detallefValor entries,
     * and a pagoExterior inside an entry is unwrapped so its leaves join that entry.
     */
    public List<UnidadInformacion> analizarFideicomisos(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int fideicomisosProcesados = 0;
            boolean enDetalleFideicomiso = false;

            List<UnidadInformacion> fideicomisos = new ArrayList<>();
            UnidadInformacion fideicomiso = null;
            boolean enValores = false;
            boolean enDetalleValor = false;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            while (fideicomisosProcesados < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Inside a record, an open detallefValor takes precedence, then the group
                        // tags, then plain leaf fields.
                        if (enDetalleFideicomiso) {
                            if (enValores && enDetalleValor) {
                                // Inside a detallefValor the pagoExterior wrapper is skipped
                                // rather than read with getElementText; its child leaves then
                                // arrive through the else below and land in the same entry.
                                if ("pagoExterior".equals(etiqueta)) {
                                    //Esto se debe a que en este caso no hay nada contenido en la etiqueta, por lo tanto, no es necesario validarlo
                                } else {
                                    unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                }
                            } else if (enValores && "detallefValor".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enDetalleValor = true;
                            } else if ("fValor".equals(etiqueta)) {
                                // The list for fValor entries comes from the record and receives
                                // each completed detallefValor.
                                listaInterna = fideicomiso.crearListaDatos(etiqueta);
                                enValores = true;
                            } else {
                                fideicomiso.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        } else if ("detalleFideicomisos".equals(etiqueta)) {
                            fideicomiso = new UnidadInformacion(true);
                            enDetalleFideicomiso = true;
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detallefValor".equals(etiqueta)) {
                            // The entry is added at its close, once all its leaves are read.
                            listaInterna.add(unidadInterna);
                            enDetalleValor = false;
                        } else if ("fValor".equals(etiqueta)) {
                            enValores = false;
                        } else if ("detalleFideicomisos".equals(etiqueta)) {
                            // Only finished records count toward the batch.
                            fideicomisos.add(fideicomiso);
                            fideicomisosProcesados++;
                            enDetalleFideicomiso = false;
                        } else if ("fideicomisos".equals(etiqueta)) {
                            // The section's closing tag lowers both flags and stops the loop.
                            tieneMasDetalles = false;
                            tieneFideicomisos = false;
                        }
                        break;
                }
            }
            return fideicomisos;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de fideicomisos de ATS.", e);
        }
    }

    /**
     * Reads detalleAnulados records as flat leaf maps, with the same batch, section-end and
     * empty-result behaviour as analizarExportaciones.
     */
    public List<UnidadInformacion> analizarAnulados(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int anuladosProcesados = 0;
            boolean enDetalleAnulado = false;

            List<UnidadInformacion> anulados = new ArrayList<>();
            UnidadInformacion anulado = null;

            while (anuladosProcesados < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Inside a record, every start tag is a leaf field read with
                        // getElementText.
                        if (enDetalleAnulado) {
                            anulado.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        } else if ("detalleAnulados".equals(etiqueta)) {
                            anulado = new UnidadInformacion();
                            enDetalleAnulado = true;
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleAnulados".equals(etiqueta)) {
                            // Appended and counted when the record closes, never earlier.
                            anulados.add(anulado);
                            anuladosProcesados++;
                            enDetalleAnulado = false;
                        } else if ("anulados".equals(etiqueta)) {
                            // Closing anulados lowers both flags and ends the loop.
                            tieneMasDetalles = false;
                            tieneAnulados = false;
                        }
                        break;
                }
            }
            return anulados;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de comprobantes anulados de ATS.", e);
        }
    }

    /**
     * Reads detalleRendFinancieros records, which have two nesting levels: retenciones holds
     * detRet entries, and each detRet can hold an airRend list of detalleAirRen entries and a
     * pagoExterior list with a single entry. Leaves inside ahorroPN or ctaExenta are stored on the
     * record under the wrapper name prepended to their tag.
     */
    public List<UnidadInformacion> analizarRendimientos(int tamanioLote) throws AnalisisDetallesRuntimeException {
        try {
            int rendimientosProcesados = 0;
            List<UnidadInformacion> rendimientos = new ArrayList<>();
            UnidadInformacion rendimiento = null;

            boolean enDetalleRendimiento = false;
            boolean enRetenciones = false;
            boolean enDetalleRetencion = false;
            boolean enRetencionAir = false;
            boolean enRetencionDetalleAir = false;
            boolean enPagoExterior = false;
            boolean enDetallePago = false;

            // listaInterna and unidadInterna serve the detRet level; listaSegundoNivel,
            // listaSegundoNivelPagos and unidadSegundoNivel serve the level below it; prefijo
            // holds the wrapper name while ahorroPN or ctaExenta is open.
            List<UnidadInformacion> listaInterna = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaSegundoNivel = null;
            List<UnidadInformacion> listaSegundoNivelPagos = null;
            UnidadInformacion unidadSegundoNivel = null;
            String prefijo = null;

            while (rendimientosProcesados < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if (enDetalleRendimiento) {
                            // Within an open detRet the deepest open group is tested first, so
                            // leaves of detalleAirRen or pagoExterior never land on the detRet
                            // itself.
                            if (enRetenciones && enDetalleRetencion) {
                                if (enRetencionAir && enRetencionDetalleAir) {
                                    unidadSegundoNivel.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                } else if (enRetencionAir && "detalleAirRen".equals(etiqueta)) {
                                    unidadSegundoNivel = new UnidadInformacion();
                                    enRetencionDetalleAir = true;
                                } else if (enPagoExterior && enDetallePago) {
                                    // Leaves inside pagoExterior fill the single second-level
                                    // entry created when pagoExterior opened.
                                    unidadSegundoNivel.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                } else if ("pagoExterior".equals(etiqueta)) {
                                    // pagoExterior opens both a list and one entry at once, with
                                    // no per-entry wrapper, so each pagoExterior adds exactly one
                                    // entry when it closes.
                                    listaSegundoNivelPagos = unidadInterna.crearListaDatos(etiqueta);
                                    enPagoExterior = true;
                                    unidadSegundoNivel = new UnidadInformacion();
                                    enDetallePago = true;
                                } else if ("airRend".equals(etiqueta)) {
                                    // The airRend list receives one entry per detalleAirRen closed
                                    // inside it.
                                    listaSegundoNivel = unidadInterna.crearListaDatos(etiqueta);
                                    enRetencionAir = true;
                                } else {
                                    unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                }
                            } else if (enRetenciones && "detRet".equals(etiqueta)) {
                                // Each detRet is built with the true flag and later appended to
                                // the retenciones list.
                                unidadInterna = new UnidadInformacion(true);
                                enDetalleRetencion = true;
                            } else if ("ahorroPN".equals(etiqueta) || "ctaExenta".equals(etiqueta)) {
                                // The wrapper itself has child elements and is not read with
                                // getElementText; it only sets the prefix for the leaves that
                                // follow.
                                prefijo = etiqueta;
                            } else if ("retenciones".equals(etiqueta)) {
                                listaInterna = rendimiento.crearListaDatos(etiqueta);
                                enRetenciones = true;
                            } else {
                                // With no prefix open the tag name is used as it is; inside
                                // ahorroPN a child tag t is stored as ahorroPNt, which keeps
                                // same-named children of ahorroPN and ctaExenta apart.
                                String etiquetaCompleta = StringUtil.isNullOrEmpty(prefijo) ? etiqueta : prefijo + etiqueta;
                                rendimiento.getDatosIndividuales().put(etiquetaCompleta, procesarValor(parser.getElementText()));
                            }
                        } else if ("detalleRendFinancieros".equals(etiqueta)) {
                            rendimiento = new UnidadInformacion(true);
                            enDetalleRendimiento = true;
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("ahorroPN".equals(etiqueta) || "ctaExenta".equals(etiqueta)) {
                            // Clearing the prefix at the wrapper's end tag stops it from leaking
                            // onto later record fields.
                            prefijo = null;
                        } else if ("detalleAirRen".equals(etiqueta)) {
                            // The detalleAirRen entry joins the airRend list only after its fields
                            // are read.
                            listaSegundoNivel.add(unidadSegundoNivel);
                            enRetencionDetalleAir = false;
                        } else if ("airRend".equals(etiqueta)) {
                            enRetencionAir = false;
                        } else if ("pagoExterior".equals(etiqueta)) {
                            // Appends the single pagoExterior entry and closes both of its flags
                            // together.
                            listaSegundoNivelPagos.add(unidadSegundoNivel);
                            enPagoExterior = false;
                            enDetallePago = false;
                        } else if ("detRet".equals(etiqueta)) {
                            // The detRet entry, with its own lists, goes into the retenciones list
                            // at its close.
                            listaInterna.add(unidadInterna);
                            enDetalleRetencion = false;
                        } else if ("retenciones".equals(etiqueta)) {
                            enRetenciones = false;
                        } else if ("detalleRendFinancieros".equals(etiqueta)) {
                            // Only finished records count toward tamanioLote.
                            rendimientos.add(rendimiento);
                            rendimientosProcesados++;
                            enDetalleRendimiento = false;
                        } else if ("rendFinancieros".equals(etiqueta)) {
                            // Closing rendFinancieros lowers both flags and ends the loop.
                            tieneMasDetalles = false;
                            tieneRendimientos = false;
                        }
                        break;
                }
            }
            return rendimientos;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de rendimientos financieros de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion compras cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarCompras(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Same parsing as the batch version, but only records whose position within this call
        // falls in the window after registroInicial are built; all others are passed over without
        // reading their text, and nothing is built when estaLaSeccionCompletamentePersistida is
        // true.
        try {
            int comprasProcesadas = 0;
            String etiqueta = null;
            boolean enDetalleCompra = false;
            boolean enFormasPago = false;
            boolean enAir = false;
            boolean enDetalleAir = false;
            boolean enReembolsos = false;
            boolean enReembolso = false;
            List<UnidadInformacion> compras = new ArrayList<>();
            UnidadInformacion compra = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // The window is registroInicial+1 through registroMaximo. Example: registroInicial 2
            // and tamanioLote 2 give registroMaximo 4, so of five records read in one call
            // positions 1 and 2 are skipped, 3 and 4 are returned, and the loop stops after the
            // fourth closes, leaving the fifth unread.
            long registroMaximo = registroInicial + tamanioLote;
            while ((comprasProcesadas < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleCompras".equals(etiqueta)) {
                            // posicion counts every detalleCompras start seen during this call,
                            // kept or not, and starts at zero on each call.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            // For a skipped record enDetalleCompra stays false, so its child tags
                            // match no branch and their text is never read; the events simply
                            // pass.
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                compra = new UnidadInformacion(true);
                                enDetalleCompra = true;
                            }
                        } else if (enDetalleCompra) {
                            if (enFormasPago && "formaPago".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                listaInterna.add(unidadInterna);
                            } else if (enAir && enDetalleAir) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enAir && "detalleAir".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enDetalleAir = true;
                            } else if (enReembolsos && enReembolso) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enReembolsos && "reembolso".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enReembolso = true;
                            } else if ("pagoExterior".equals(etiqueta)) {
                                //Esto se debe a que en este caso no hay nada contenido en la etiqueta, por lo tanto, no es necesario validarlo
                            } else if ("formasDePago".equals(etiqueta)) {
                                listaInterna = compra.crearListaDatos(etiqueta);
                                enFormasPago = true;
                            } else if ("air".equals(etiqueta)) {
                                listaInterna = compra.crearListaDatos(etiqueta);
                                enAir = true;
                            } else if ("reembolsos".equals(etiqueta)) {
                                listaInterna = compra.crearListaDatos(etiqueta);
                                enReembolsos = true;
                            } else {
                                compra.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // No record starts before the current one ends, so at any end tag posicion
                        // still equals the current record's number and this test repeats the
                        // decision taken when the record opened.
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("formasDePago".equals(etiqueta)) {
                            enFormasPago = false;
                        } else if ("detalleAir".equals(etiqueta)) {
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enDetalleAir = false;
                        } else if ("air".equals(etiqueta)) {
                            enAir = false;
                        } else if ("reembolso".equals(etiqueta)) {
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enReembolso = false;
                        } else if ("reembolsos".equals(etiqueta)) {
                            enReembolsos = false;
                        } else if ("detalleCompras".equals(etiqueta)) {
                            // Only kept records count toward tamanioLote; when the whole section
                            // is marked persisted nothing is counted, so the loop runs to the
                            // closing compras tag and returns an empty list.
                            if (agregarElemento) {
                                compras.add(compra);
                                comprasProcesadas++;
                            }
                            enDetalleCompra = false;
                        } else if ("compras".equals(etiqueta)) {
                            // Reaching the section end lowers both flags even when every record
                            // was skipped, so the caller can move on to the next section.
                            tieneMasDetalles = false;
                            tieneCompras = false;
                        }
                        break;// Fin case XMLEvent.END_ELEMENT
                }
            }
            return compras;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de compras de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion ventas cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarVentas(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarVentas with the same skip rules as the windowed
        // analizarCompras: records outside registroInicial+1 through registroInicial+tamanioLote
        // are passed over, and none are built when the section is marked persisted.
        try {
            int ventasProcesadas = 0;
            boolean enDetalleVenta = false;
            boolean enCompensaciones = false;
            boolean enCompensacion = false;
            boolean enFormasPago = false;

            List<UnidadInformacion> ventas = new ArrayList<>();
            UnidadInformacion venta = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // Example: registroInicial 0 and tamanioLote 100 give registroMaximo 100, so the first
            // 100 detalleVentas seen in this call are built and the loop stops after the hundredth
            // closes.
            long registroMaximo = registroInicial + tamanioLote;
            while (ventasProcesadas < tamanioLote && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();
                String etiqueta;

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleVentas".equals(etiqueta)) {
                            // Every detalleVentas start advances posicion, including those outside
                            // the window.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            // A venta outside the window leaves enDetalleVenta false, so its
                            // children are ignored and getElementText is never called on them.
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                venta = new UnidadInformacion(true);
                                enDetalleVenta = true;
                            }
                        } else if (enDetalleVenta) {
                            if (enFormasPago && "formaPago".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                listaInterna.add(unidadInterna);
                            } else if (enCompensaciones && enCompensacion) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enCompensaciones && "compensacion".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enCompensacion = true;
                            } else if ("compensaciones".equals(etiqueta)) {
                                listaInterna = venta.crearListaDatos(etiqueta);
                                enCompensaciones = true;
                            } else if ("formasDePago".equals(etiqueta)) {
                                listaInterna = venta.crearListaDatos(etiqueta);
                                enFormasPago = true;
                            } else {
                                venta.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Recomputed at each end tag; since records do not overlap, posicion still
                        // identifies the record that is closing.
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("formasDePago".equals(etiqueta)) {
                            enFormasPago = false;
                        } else if ("detalleVentas".equals(etiqueta)) {
                            // Only built records are returned and counted.
                            if (agregarElemento) {
                                ventas.add(venta);
                                ventasProcesadas++;
                            }
                            enDetalleVenta = false;
                        } else if ("ventas".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneVentas = false;
                        } else if ("compensacion".equals(etiqueta)) {
                            // Prevents a skipped record's compensacion end tag from appending to a
                            // list that belongs to an earlier record or is null.
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enCompensacion = false;
                        } else if ("compensaciones".equals(etiqueta)) {
                            enCompensaciones = false;
                        }
                        break;
                }
            }
            return ventas;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de ventas de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion ventasEstableciemiento cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarVentasEstablecimiento(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarVentasEstablecimiento: ventaEst records are numbered as they
        // start in this call, and only those inside the window are built.
        try {
            int ventasEstablecimentoProcesadas = 0;
            String etiqueta = null;
            boolean enVentaEstablecimiento = false;

            List<UnidadInformacion> ventasEstablecimiento = new ArrayList<>();
            UnidadInformacion ventaEstablecimiento = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // Example: registroInicial 10 and tamanioLote 5 give registroMaximo 15, so positions
            // 11 to 15 are built.
            long registroMaximo = registroInicial + tamanioLote;
            while ((ventasEstablecimentoProcesadas < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("ventaEst".equals(etiqueta)) {
                            // Counted before the window test, so skipped records still move the
                            // position forward.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            // Outside the window the record's leaves match no branch and are not
                            // read.
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                ventaEstablecimiento = new UnidadInformacion();
                                enVentaEstablecimiento = true;
                            }
                        } else if (enVentaEstablecimiento) {
                            ventaEstablecimiento.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("ventaEst".equals(etiqueta)) {
                            // Only built records join the batch and count toward tamanioLote; with
                            // the section marked persisted the loop runs on to the closing tag.
                            if (agregarElemento) {
                                ventasEstablecimiento.add(ventaEstablecimiento);
                                ventasEstablecimentoProcesadas++;
                            }
                            enVentaEstablecimiento = false;
                        } else if ("ventasEstablecimiento".equals(etiqueta)) {
                            // Lowers both flags even if nothing was built in this call.
                            tieneMasDetalles = false;
                            tieneVentasEstablecimiento = false;
                        }
                        break;
                }
            }
            return ventasEstablecimiento;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de ventas por establecimiento de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion exportaciones cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarExportaciones(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarExportaciones; records are numbered on their start tag and
        // built only inside registroInicial+1 through registroInicial+tamanioLote.
        try {
            int exportacionesProcesadas = 0;
            String etiqueta = null;
            boolean enDetalleExportacion = false;

            List<UnidadInformacion> exportaciones = new ArrayList<>();
            UnidadInformacion exportacion = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            long registroMaximo = registroInicial + tamanioLote;
            while ((exportacionesProcesadas < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // The in-record test comes first, as in the batch version; a skipped
                        // record never sets the flag, so its children fall through both tests.
                        if (enDetalleExportacion) {
                            exportacion.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        } else if ("detalleExportaciones".equals(etiqueta)) {
                            // Counting happens only for detalleExportaciones tags reached outside
                            // a built record, which covers every record start since records do not
                            // nest.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                exportacion = new UnidadInformacion();
                                enDetalleExportacion = true;
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("detalleExportaciones".equals(etiqueta)) {
                            // Only built records are added and counted, so the call stops right
                            // after the window's last record.
                            if (agregarElemento) {
                                exportaciones.add(exportacion);
                                exportacionesProcesadas++;
                            }
                            enDetalleExportacion = false;
                        } else if ("exportaciones".equals(etiqueta)) {
                            // Section end lowers both flags, which also happens when every record
                            // was skipped.
                            tieneMasDetalles = false;
                            tieneExportaciones = false;
                        }
                        break;
                }
            }
            return exportaciones;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de exportaciones de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion recap cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarRecaps(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarRecaps with the same air, compensaciones and pagoExterior
        // handling; records outside the window are passed over.
        try {
            int recapsProcesados = 0;
            String etiqueta = null;
            boolean enDetalleRecap = false;
            boolean enAir = false;
            boolean enDetalleAir = false;
            boolean enCompensaciones = false;
            boolean enCompensacion = false;

            UnidadInformacion recap = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            List<UnidadInformacion> recaps = new ArrayList<>();

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // Example: registroInicial 50 and tamanioLote 25 give registroMaximo 75, so positions
            // 51 to 75 are built in this call.
            long registroMaximo = registroInicial + tamanioLote;
            while ((recapsProcesados < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleRecap".equals(etiqueta)) {
                            // Counted on every detalleRecap start, whether or not the record is
                            // then built.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            // A recap outside the window leaves enDetalleRecap false, so its
                            // nested groups never open and no entries are created for it.
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                recap = new UnidadInformacion(true);
                                enDetalleRecap = true;
                            }
                        } else if (enDetalleRecap) {
                            if (enAir && enDetalleAir) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enAir && "detalleAir".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enDetalleAir = true;
                            } else if (enCompensaciones && enCompensacion) {
                                unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            } else if (enCompensaciones && "compensacion".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enCompensacion = true;
                            } else if ("compensaciones".equals(etiqueta)) {
                                listaInterna = recap.crearListaDatos(etiqueta);
                                enCompensaciones = true;
                            } else if ("pagoExterior".equals(etiqueta)) {
                                //Esto se debe a que en este caso no hay nada contenido en la etiqueta, por lo tanto, no es necesario validarlo
                            } else if ("air".equals(etiqueta)) {
                                listaInterna = recap.crearListaDatos(etiqueta);
                                enAir = true;
                            } else {
                                recap.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Because records do not overlap, posicion at an end tag is the number of
                        // the record being closed.
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("detalleAir".equals(etiqueta)) {
                            // Nested end tags of a skipped record append nothing.
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enDetalleAir = false;
                        } else if ("air".equals(etiqueta)) {
                            enAir = false;
                        } else if ("compensacion".equals(etiqueta)) {
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enCompensacion = false;
                        } else if ("compensaciones".equals(etiqueta)) {
                            enCompensaciones = false;
                        } else if ("detalleRecap".equals(etiqueta)) {
                            // Only built recaps are returned and counted toward tamanioLote.
                            if (agregarElemento) {
                                recaps.add(recap);
                                recapsProcesados++;
                            }
                            enDetalleRecap = false;
                        } else if ("recap".equals(etiqueta)) {
                            // Closing recap lowers both flags even when the whole section was
                            // skipped.
                            tieneMasDetalles = false;
                            tieneRecap = false;
                        }
                        break;
                }
            }
            return recaps;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de recaps de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion fideicomisos cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarFideicomisos(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarFideicomisos; only records inside the window get their
        // fValor entries built.
        try {
            int fideicomisosProcesados = 0;
            String etiqueta = null;
            boolean enDetalleFideicomiso = false;

            List<UnidadInformacion> fideicomisos = new ArrayList<>();
            UnidadInformacion fideicomiso = null;
            boolean enValores = false;
            boolean enDetalleValor = false;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaInterna = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // Example: registroInicial 3 and tamanioLote 1 give registroMaximo 4, so only the
            // fourth detalleFideicomisos seen in this call is built.
            long registroMaximo = registroInicial + tamanioLote;
            while ((fideicomisosProcesados < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleFideicomisos".equals(etiqueta)) {
                            // Each record start advances posicion before the window test.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            // Outside the window the record flag stays false, so fValor and
                            // detallefValor in that record are never opened.
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                fideicomiso = new UnidadInformacion(true);
                                enDetalleFideicomiso = true;
                            }
                        } else if (enDetalleFideicomiso) {
                            if (enValores && enDetalleValor) {
                                // The wrapper is skipped; its leaves then arrive through the else
                                // below and join the current detallefValor entry.
                                if ("pagoExterior".equals(etiqueta)) {
                                    //Esto se debe a que en este caso no hay nada contenido en la etiqueta, por lo tanto, no es necesario validarlo
                                } else {
                                    unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                }
                            } else if (enValores && "detallefValor".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion();
                                enDetalleValor = true;
                            } else if ("fValor".equals(etiqueta)) {
                                listaInterna = fideicomiso.crearListaDatos(etiqueta);
                                enValores = true;
                            } else {
                                fideicomiso.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("detallefValor".equals(etiqueta)) {
                            // Guards the append so a skipped record's detallefValor end tag adds
                            // nothing.
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enDetalleValor = false;
                        } else if ("fValor".equals(etiqueta)) {
                            enValores = false;
                        } else if ("detalleFideicomisos".equals(etiqueta)) {
                            // Only built records count toward tamanioLote.
                            if (agregarElemento) {
                                fideicomisos.add(fideicomiso);
                                fideicomisosProcesados++;
                            }
                            enDetalleFideicomiso = false;
                        } else if ("fideicomisos".equals(etiqueta)) {
                            // The section end lowers both flags.
                            tieneMasDetalles = false;
                            tieneFideicomisos = false;
                        }
                        break;
                }
            }
            return fideicomisos;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de fideicomisos de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion anulados cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarAnulados(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarAnulados; flat leaf records numbered on their start tag and
        // built only inside the window.
        try {
            String etiqueta = null;
            int anuladosProcesados = 0;
            boolean enDetalleAnulado = false;

            List<UnidadInformacion> anulados = new ArrayList<>();
            UnidadInformacion anulado = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // Example: registroInicial 200 and tamanioLote 100 give registroMaximo 300, so
            // positions 201 to 300 are built.
            long registroMaximo = registroInicial + tamanioLote;
            while ((anuladosProcesados < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        // Checked first; a skipped record never sets the flag, so its leaves are
                        // passed over unread.
                        if (enDetalleAnulado) {
                            anulado.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                        } else if ("detalleAnulados".equals(etiqueta)) {
                            // Counted on every record start reached outside a built record.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                anulado = new UnidadInformacion();
                                enDetalleAnulado = true;
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("detalleAnulados".equals(etiqueta)) {
                            // Only built records are added and counted.
                            if (agregarElemento) {
                                anulados.add(anulado);
                                anuladosProcesados++;
                            }
                            enDetalleAnulado = false;
                        } else if ("anulados".equals(etiqueta)) {
                            // Closing anulados lowers both flags, also when nothing was built.
                            tieneMasDetalles = false;
                            tieneAnulados = false;
                        }
                        break;
                }
            }
            return anulados;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de comprobantes anulados de ATS.", e);
        }
    }

    /**
     * Metodo para el analisis de la seccion rendimientos financieros cuando se ejecuta desde la capa de Persistencia
     */
    public List<UnidadInformacion> analizarRendimientos(boolean estaLaSeccionCompletamentePersistida, int tamanioLote, long registroInicial) throws AnalisisDetallesRuntimeException {
        // Windowed version of analizarRendimientos, keeping the same two nesting levels and the
        // ahorroPN and ctaExenta prefixes; records outside the window are passed over.
        try {
            int rendimientosProcesados = 0;
            String etiqueta = null;
            List<UnidadInformacion> rendimientos = new ArrayList<>();
            UnidadInformacion rendimiento = null;

            boolean enDetalleRendimiento = false;
            boolean enRetenciones = false;
            boolean enDetalleRetencion = false;
            boolean enRetencionAir = false;
            boolean enRetencionDetalleAir = false;
            boolean enPagoExterior = false;
            boolean enDetallePago = false;

            List<UnidadInformacion> listaInterna = null;
            UnidadInformacion unidadInterna = null;
            List<UnidadInformacion> listaSegundoNivel = null;
            List<UnidadInformacion> listaSegundoNivelPagos = null;
            UnidadInformacion unidadSegundoNivel = null;
            String prefijo = null;

            //Por medio de estas variables se va a controlar que no se adicionen elementos ya
            //persistidos
            long posicion = 0;
            // Example: registroInicial 0 and tamanioLote 1 give registroMaximo 1, so only the
            // first detalleRendFinancieros seen in this call is built.
            long registroMaximo = registroInicial + tamanioLote;
            while ((rendimientosProcesados < tamanioLote) && tieneMasDetalles && parser.hasNext()) {
                int eventCode = parser.next();

                switch (eventCode) {
                    case XMLEvent.START_ELEMENT:
                        etiqueta = parser.getLocalName();
                        if ("detalleRendFinancieros".equals(etiqueta)) {
                            // Every record start advances posicion before the window test.
                            posicion++;
                            boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                            // For a skipped record enDetalleRendimiento stays false, so its
                            // retenciones, detRet and second-level groups never open.
                            if ((!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir) {
                                rendimiento = new UnidadInformacion(true);
                                enDetalleRendimiento = true;
                            }
                        } else if (enDetalleRendimiento) {
                            if (enRetenciones && enDetalleRetencion) {
                                if (enRetencionAir && enRetencionDetalleAir) {
                                    unidadSegundoNivel.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                } else if (enRetencionAir && "detalleAirRen".equals(etiqueta)) {
                                    unidadSegundoNivel = new UnidadInformacion();
                                    enRetencionDetalleAir = true;
                                } else if (enPagoExterior && enDetallePago) {
                                    unidadSegundoNivel.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                } else if ("pagoExterior".equals(etiqueta)) {
                                    listaSegundoNivelPagos = unidadInterna.crearListaDatos(etiqueta);
                                    enPagoExterior = true;
                                    unidadSegundoNivel = new UnidadInformacion();
                                    enDetallePago = true;
                                } else if ("airRend".equals(etiqueta)) {
                                    listaSegundoNivel = unidadInterna.crearListaDatos(etiqueta);
                                    enRetencionAir = true;
                                } else {
                                    unidadInterna.getDatosIndividuales().put(etiqueta, procesarValor(parser.getElementText()));
                                }
                            } else if (enRetenciones && "detRet".equals(etiqueta)) {
                                unidadInterna = new UnidadInformacion(true);
                                enDetalleRetencion = true;
                            } else if ("ahorroPN".equals(etiqueta) || "ctaExenta".equals(etiqueta)) {
                                // The prefix is still set and cleared by end tags even for skipped
                                // records, since the end-tag branch does not depend on the window.
                                prefijo = etiqueta;
                            } else if ("retenciones".equals(etiqueta)) {
                                listaInterna = rendimiento.crearListaDatos(etiqueta);
                                enRetenciones = true;
                            } else {
                                // Same naming as the batch version: a child t of ctaExenta is
                                // stored as ctaExentat.
                                String etiquetaCompleta = StringUtil.isNullOrEmpty(prefijo) ? etiqueta : prefijo + etiqueta;
                                rendimiento.getDatosIndividuales().put(etiquetaCompleta, procesarValor(parser.getElementText()));
                            }
                        }
                        break;
                    case XMLEvent.END_ELEMENT:
                        etiqueta = parser.getLocalName();
                        boolean faltaElementosPorPersistir = (posicion >= registroInicial + 1) && (posicion <= registroMaximo);
                        //De esta forma, no se adicionan elementos de lista
                        boolean agregarElemento = (!estaLaSeccionCompletamentePersistida) && faltaElementosPorPersistir;
                        if ("ahorroPN".equals(etiqueta) || "ctaExenta".equals(etiqueta)) {
                            prefijo = null;
                        } else if ("detalleAirRen".equals(etiqueta)) {
                            // Second-level appends are guarded so end tags inside skipped records
                            // add nothing to lists left from earlier records.
                            if (agregarElemento) {
                                listaSegundoNivel.add(unidadSegundoNivel);
                            }
                            enRetencionDetalleAir = false;
                        } else if ("airRend".equals(etiqueta)) {
                            enRetencionAir = false;
                        } else if ("pagoExterior".equals(etiqueta)) {
                            // Appends the single pagoExterior entry only for a built record; both
                            // flags are cleared either way.
                            if (agregarElemento) {
                                listaSegundoNivelPagos.add(unidadSegundoNivel);
                            }
                            enPagoExterior = false;
                            enDetallePago = false;
                        } else if ("detRet".equals(etiqueta)) {
                            // The detRet entry joins retenciones only when the enclosing record is
                            // inside the window.
                            if (agregarElemento) {
                                listaInterna.add(unidadInterna);
                            }
                            enDetalleRetencion = false;
                        } else if ("retenciones".equals(etiqueta)) {
                            enRetenciones = false;
                        } else if ("detalleRendFinancieros".equals(etiqueta)) {
                            // Only built records are returned and counted toward tamanioLote.
                            if (agregarElemento) {
                                rendimientos.add(rendimiento);
                                rendimientosProcesados++;
                            }
                            enDetalleRendimiento = false;
                        } else if ("rendFinancieros".equals(etiqueta)) {
                            // The section end lowers both flags, including when the whole section
                            // was marked persisted.
                            tieneMasDetalles = false;
                            tieneRendimientos = false;
                        }
                        break;
                }
            }
            return rendimientos;
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al analizar la seccion de rendimientos financieros de ATS.", e);
        }
    }

    /**
     * Closes the reader and, when it was built over a file, that file. Per the StAX contract, a
     * stream the caller supplied stays open.
     * After this call no analizar* method can read.
     */
    public void terminarAnalisis() {
        try {
            // The reader is closed before the file it reads from.
            if (parser != null) {
                parser.close();
            }
            if (archivo != null) {
                // Only present when the File constructor was used.
                archivo.close();
            }
        } catch (XMLStreamException | IOException ex) {
            // A failure while closing is reported as AnalisisDetallesRuntimeException with the
            // cause attached.
            throw new AnalisisDetallesRuntimeException("Error inesperado al cerrar el parser.", ex);
        }
    }

    /**
     * True only after analizarCabecera has read codigoOperativo.
     */
    public boolean isCabeceraAnalizada() {
        return cabeceraAnalizada;
    }

    /**
     * True from construction until the first section's closing tag, then again each time
     * verificarContenido finds a section; batch loops check it before every event.
     */
    public boolean isTieneMasDetalles() {
        return tieneMasDetalles;
    }

    /**
     * Callers poll this flag, or the ones below, to know which analizar method to call next and
     * when to stop calling it.
     */
    public boolean isTieneCompras() {
        return tieneCompras;
    }

    public boolean isTieneVentas() {
        return tieneVentas;
    }

    public boolean isTieneVentasEstablecimiento() {
        return tieneVentasEstablecimiento;
    }

    public boolean isTieneExportaciones() {
        return tieneExportaciones;
    }

    public boolean isTieneRecap() {
        return tieneRecap;
    }

    public boolean isTieneFideicomisos() {
        return tieneFideicomisos;
    }

    public boolean isTieneAnulados() {
        return tieneAnulados;
    }

    public boolean isTieneRendimientos() {
        return tieneRendimientos;
    }

    /**
     * Removes surrounding whitespace from element text, so " 12 " becomes "12"; a null value
     * passes through as null.
     */
    private String procesarValor(String valor) {
        return valor == null ? null : valor.trim();
    }

    /**
     * Returns the instance created in the constructor, the same one for the analyzer's whole life.
     */
    public ContextoAnalizadorAts getContexto() {
        return contexto;
    }
}
