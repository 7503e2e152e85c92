/*
 * Collects the header values of an ATS XML annex and then counts the detail records in each of its
 * sections, all in one forward pass of a StAX reader. analizarCabecera must run first: it reads up
 * to codigoOperativo and creates the TotalRegistrosATS that every counting method increments.
 * After that, verificarContenido moves to the next known section tag and raises that section's
 * flag plus tieneMasDetalles. The matching sumarRegistros method then counts closing detail tags
 * until the section closes, which clears both flags. When iva closes, every flag drops, and
 * terminarGeneracion releases the reader.
 */
package ec.gob.sri.anexo.ats.persistencia.api.analisis;

import ec.gob.sri.anexo.ats.persistencia.api.excepciones.AnalisisCabeceraRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.AnalisisDetallesRuntimeException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.ParserXmlTotalesException;
import ec.gob.sri.anexo.ats.persistencia.api.excepciones.VerificacionContenidoRuntimeException;

import java.io.InputStream;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * One instance wraps one reader for the whole run. Every public method continues from wherever the
 * previous call left the stream and none of them rewinds it, so a section the caller skips cannot
 * be revisited.
 */
public class ParserXMLTotalesATS {

    /**
     * Used only to report a repeated call to analizarCabecera.
     */
    private static final Logger logger = Logger.getLogger(ParserXMLTotalesATS.class);
    /**
     * Single forward cursor shared by every method; terminarGeneracion sets it to null.
     */
    private XMLStreamReader parserTotales;
    /**
     * Becomes true once codigoOperativo is read. It blocks a second header pass and is required by
     * verificarContenido.
     */
    private boolean cabeceraAnalizada;
    /**
     * Every sumarRegistros loop runs only while this is true, so clearing it on a section's
     * closing tag is what ends each count.
     */
    private boolean tieneMasDetalles = true;

    /**
     * One flag per section. Each is set when verificarContenido lands on that section's opening
     * tag and cleared when the section or iva closes, so the caller can tell which sumarRegistros
     * method to run next.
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
     * Created only when the header completes, so it stays null if codigoOperativo never appears;
     * the counts of all sections accumulate in this one object.
     */
    private TotalRegistrosATS totalRegistrosATS;

    /**
     * Inicializa el parser usando un InputStream.
     * @param streamXML InputStream usado como fuente para el parser.
     */
    public ParserXMLTotalesATS(InputStream streamXML) throws IllegalStateException {
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // Keeps the reader from resolving external entities referenced by the document.
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            parserTotales = factory.createXMLStreamReader(streamXML);
        } catch (XMLStreamException e) {
            // Both setup failures are rethrown as the unchecked IllegalStateException, wrapping
            // the cause.
            throw new IllegalStateException("Imposible inicializar el mecanismo de generacion de talon de ATS usando un InputStream.", e);
        } catch (FactoryConfigurationError e) {
            throw new IllegalStateException("Imposible inicializar el mecanismo de validacion de ATS usando un InputStream", e);
        }
    }

    /**
     * Analiza la cabecera del anexo, desde la etiqueta iva hasta codigoOperativo.
     * @return {@link UnidadInformacion} con el resultado del analisis.
     * @throws AnalisisCabeceraRuntimeException Error al analizar la cabecera del anexo.
     */
    public UnidadInformacion analizarCabecera() throws AnalisisCabeceraRuntimeException {
        // A second call returns null rather than a map, because the reader is already past the
        // header and cannot go back.
        if (cabeceraAnalizada) {
            logger.error("La cabecera del anexo ya ha sido analizada.");
            return null;
        }
        try {
            // Tags before the opening iva tag are skipped; only tags that come after it are read
            // as header fields.
            boolean enCabecera = false;
            UnidadInformacion cabecera = new UnidadInformacion();
            // Stops as soon as procesarCabecera sees codigoOperativo. If the stream ends first,
            // the partly filled map is still returned while cabeceraAnalizada stays false, so
            // verificarContenido will refuse to continue.
            while (!cabeceraAnalizada && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                if (eventCode == XMLStreamConstants.START_ELEMENT) {
                    String etiqueta = parserTotales.getLocalName();
                    if (enCabecera) {
                        // getElementText consumes the element through its closing tag, so the next
                        // event read is the following sibling.
                        procesarCabecera(etiqueta, cabecera);
                    } else if ("iva".equals(etiqueta)) {
                        enCabecera = true;
                    }
                }
            }
            return cabecera;
        } catch (XMLStreamException e) {
            throw new AnalisisCabeceraRuntimeException("Error inesperado al analizar la cabecera de ATS para obtener los totales del anexo y poder persistir.", e);
        }
    }

    private void procesarCabecera(String etiqueta, UnidadInformacion cabecera) throws XMLStreamException {
        // Keys are local names in document order. A repeated tag overwrites the earlier value,
        // because this writes to the map directly rather than through putValorIndividual.
        // getElementText throws if the element has child elements, which the caller turns into
        // AnalisisCabeceraRuntimeException.
        cabecera.getDatosIndividuales().put(etiqueta, procesarValor(parserTotales.getElementText()));
        // codigoOperativo is treated as the last header field. Its value is stored first, then the
        // counter object is created, so counting can only start after a complete header.
        if ("codigoOperativo".equals(etiqueta)) {
            cabeceraAnalizada = true;
            totalRegistrosATS = new TotalRegistrosATS();
        }
    }

    /**
     * Avanza hasta el inicio del siguiente bloque esperado del anexo y lo marca como presente.
     * @throws VerificacionContenidoRuntimeException Si la cabecera no ha sido analizada o falla la lectura.
     */
    public void verificarContenido() throws VerificacionContenidoRuntimeException {
        // Checked first because the counting methods write to totalRegistrosATS, which exists only
        // once the header is complete.
        if (!cabeceraAnalizada) {
            throw new VerificacionContenidoRuntimeException("Para generar las secciones, la cabecera debe haber sido analizada.");
        }
        try {
            // Stops on the first recognized section tag and leaves the reader on it; unrecognized
            // start tags are passed over. If the stream ends without finding one, the flags keep
            // whatever values the last section left.
            while (parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                if (eventCode == XMLStreamConstants.START_ELEMENT) {
                    String etiqueta = parserTotales.getLocalName();

                    if (verificarInicioEtiqueta(etiqueta)) {
                        break;
                    }
                } else if (eventCode == XMLStreamConstants.END_ELEMENT) {
                    String etiqueta = parserTotales.getLocalName();
                    // Closing iva means no sections are left; this clears every flag so the
                    // caller's loop can stop. It runs only between sections, because each
                    // sumarRegistros method reads its section through the section's closing tag.
                    finalizaAnalisisIVA(etiqueta);
                }
            }
        } catch (XMLStreamException e) {
            throw new VerificacionContenidoRuntimeException(
                    "Error inesperado al tratar de verificar el contenido del anexo, para sumar los Totales.", e);
        }
    }

    /**
     * Maps the eight section names to their flags and re-arms tieneMasDetalles, which the previous
     * sumarRegistros call cleared. Any other tag returns false so the search continues. Example:
     * on the ventas opening tag, tieneVentas and tieneMasDetalles become true and
     * verificarContenido breaks out.
     */
    private boolean verificarInicioEtiqueta(String etiqueta) {
        if ("compras".equals(etiqueta)) {
            tieneCompras = true;
            tieneMasDetalles = true;
            return true;
        } else if ("ventas".equals(etiqueta)) {
            tieneVentas = true;
            tieneMasDetalles = true;
            return true;
        } else if ("ventasEstablecimiento".equals(etiqueta)) {
            tieneVentasEstablecimiento = true;
            tieneMasDetalles = true;
            return true;
        } else if ("exportaciones".equals(etiqueta)) {
            tieneExportaciones = true;
            tieneMasDetalles = true;
            return true;
        } else if ("recap".equals(etiqueta)) {
            tieneRecap = true;
            tieneMasDetalles = true;
            return true;
        } else if ("fideicomisos".equals(etiqueta)) {
            tieneFideicomisos = true;
            tieneMasDetalles = true;
            return true;
        } else if ("anulados".equals(etiqueta)) {
            tieneAnulados = true;
            tieneMasDetalles = true;
            return true;
        } else if ("rendFinancieros".equals(etiqueta)) {
            tieneRendimientos = true;
            tieneMasDetalles = true;
            return true;
        }

        return false;
    }

    /**
     * Any closing tag other than iva met between sections is ignored.
     */
    private void finalizaAnalisisIVA(String etiqueta) {
        if ("iva".equals(etiqueta)) {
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
    }

    /**
     * Counts purchase records by their closing detalleCompras tags, so a record counts only once
     * it has been read through to its end; for three records the counter goes 0, 1, 2, 3. Needs
     * totalRegistrosATS from a completed header, and returns at once if tieneMasDetalles is
     * already false.
     */
    public void sumarRegistrosCompras() throws AnalisisDetallesRuntimeException {

        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleCompras".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        // Elements nested inside a record are ignored; only the record's own
                        // closing tag adds to the count.
                        if ("detalleCompras".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosCompras();
                            totalRegistrosATS.setNumeroRegistrosCompras(++numRegistros);
                        } else if ("compras".equals(etiqueta)) {
                            // Clearing tieneMasDetalles ends this loop. Dropping the section flag
                            // shows the caller there is no pending section until
                            // verificarContenido runs again.
                            tieneMasDetalles = false;
                            tieneCompras = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de compras de ATS.", e);
        }
    }

    /**
     * Same scheme as sumarRegistrosCompras: counts closing detalleVentas tags and stops at the
     * closing ventas tag.
     */
    public void sumarRegistrosVentas() throws AnalisisDetallesRuntimeException {

        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleVentas".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleVentas".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosVentas();
                            totalRegistrosATS.setNumeroRegistrosVentas(++numRegistros);
                        } else if ("ventas".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneVentas = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de ventas de ATS.", e);
        }
    }

    /**
     * Here the record tag is ventaEst, not a detalle name. Each closing ventaEst adds one, and the
     * closing ventasEstablecimiento tag ends the loop.
     */
    public void sumarRegistrosVentasEstablecimiento() throws AnalisisDetallesRuntimeException {
        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("ventaEst".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("ventaEst".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosVentasEstablecimientos();
                            totalRegistrosATS.setNumeroRegistrosVentasEstablecimientos(++numRegistros);
                        } else if ("ventasEstablecimiento".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneVentasEstablecimiento = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al pasar la seccion de ventas por establecimiento de ATS.",
                    e);
        }
    }

    /**
     * Counts closing detalleExportaciones tags until exportaciones closes. It stops only on its
     * own section's closing tag, so it must be called while the reader is inside exportaciones;
     * inside another section it would read on past that section's end.
     */
    public void sumarRegistrosExportaciones() throws AnalisisDetallesRuntimeException {
        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleExportaciones".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleExportaciones".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosExportaciones();
                            totalRegistrosATS.setNumeroRegistrosExportaciones(++numRegistros);
                        } else if ("exportaciones".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneExportaciones = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de exportaciones de ATS.", e);
        }
    }

    /**
     * Counts closing detalleRecap tags and stops when recap closes.
     */
    public void sumarRegistrosRecaps() throws AnalisisDetallesRuntimeException {
        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleRecap".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleRecap".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosRecaps();
                            totalRegistrosATS.setNumeroRegistrosRecaps(++numRegistros);
                        } else if ("recap".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneRecap = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de recaps de ATS.", e);
        }
    }

    /**
     * Counts closing detalleFideicomisos tags and stops when fideicomisos closes.
     */
    public void sumarRegistrosFideicomisos() throws AnalisisDetallesRuntimeException {
        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleFideicomisos".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleFideicomisos".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosFideicomisos();
                            totalRegistrosATS.setNumeroRegistrosFideicomisos(++numRegistros);
                        } else if ("fideicomisos".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneFideicomisos = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de fideicomisos de ATS.", e);
        }
    }

    /**
     * Counts closing detalleAnulados tags and stops when anulados closes.
     */
    public void sumarRegistrosAnulados() throws AnalisisDetallesRuntimeException {
        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleAnulados".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleAnulados".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosAnulados();
                            totalRegistrosATS.setNumeroRegistrosAnulados(++numRegistros);
                        } else if ("anulados".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneAnulados = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de comprobantes anulados de ATS.", e);
        }
    }

    /**
     * Counts closing detalleRendFinancieros tags and stops at rendFinancieros, the same tag name
     * verificarInicioEtiqueta uses to raise tieneRendimientos.
     */
    public void sumarRegistrosRendimientos() throws AnalisisDetallesRuntimeException {
        try {
            while (tieneMasDetalles && parserTotales.hasNext()) {
                int eventCode = parserTotales.next();
                switch (eventCode) {
                    case XMLStreamConstants.START_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleRendFinancieros".equals(etiqueta)) {
                        }
                        break;
                    }
                    case XMLStreamConstants.END_ELEMENT: {
                        String etiqueta = parserTotales.getLocalName();
                        if ("detalleRendFinancieros".equals(etiqueta)) {
                            long numRegistros = totalRegistrosATS.getNumeroRegistrosRendimientos();
                            totalRegistrosATS.setNumeroRegistrosRendimientos(++numRegistros);
                        } else if ("rendFinancieros".equals(etiqueta)) {
                            tieneMasDetalles = false;
                            tieneRendimientos = false;
                        }
                        break;
                    }
                }
            }
        } catch (XMLStreamException e) {
            throw new AnalisisDetallesRuntimeException("Error inesperado al generar la seccion de rendimientos financieros de ATS.", e);
        }
    }

    /**
     * Closes the reader and drops the reference, so a second call does nothing. Under the StAX
     * contract, closing the reader does not close the InputStream passed to the constructor; that
     * stream remains the caller's to close.
     */
    public void terminarGeneracion() {
        try {

            if (null != parserTotales) {
                parserTotales.close();
                parserTotales = null;
            }
        } catch (XMLStreamException ex) {
            // A close failure is rethrown as the unchecked ParserXmlTotalesException.
            throw new ParserXmlTotalesException("Error inesperado al cerrar el parser.", ex);
        }

    }

    public boolean isCabeceraAnalizada() {
        return cabeceraAnalizada;
    }

    /**
     * True after verificarContenido finds a section; false once that section or the iva element
     * has closed.
     */
    public boolean isTieneMasDetalles() {
        return tieneMasDetalles;
    }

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
     * Encargado de procesar todos los valores leidos desde el xml.
     * @param valor String a procesar.
     * @return String procesado.
     */
    private String procesarValor(String valor) {
        // Every header value goes through here, so stored values never carry surrounding
        // whitespace; null passes through unchanged.
        return valor == null ? null : valor.trim();
    }

    /**
     * Getter de TotalRegistros.
     * @return TotalRegistros
     */
    public TotalRegistrosATS getTotalRegistrosATS() {
        // Null until the header is complete. After that it is the live object the counting methods
        // update, since the field itself is returned.
        return totalRegistrosATS;
    }
}
