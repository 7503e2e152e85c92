package ec.gob.sri.anexo.ats.persistencia.api.util;

import java.math.BigDecimal;

/**
 *
 * Constantes necesarias para la generación del archivo ATS
 * 
 */
public class Constantes {
    
    // Constantes propias del archivo ATS
    public static final String CODIGO_OPERATIVO_ATS = "IVA";
    /**
     * Plain string markers kept next to the operating code; any change must match whatever reads
     * or writes them.
     */
    public static final String NA = "NA";
    public static final String MD5 = "MD5";

    // Estados del establecimiento
    public static final String EC_CDEF = "CDEF";
    /**
     * Establishment state codes are compared as exact strings, so case and spelling must match the
     * stored values.
     */
    public static final String EC_SUS = "SUS";
    public static final String EC_ELIM = "ELIM";
    
    // Tipos de transacción de los comprobantes
    public static final int TX_COMPRA = 1;
    /**
     * Numbering skips 3, so these values cannot be used as contiguous array indexes.
     */
    public static final int TX_VENTA = 2;
    public static final int TX_EXPORTACION = 4;
    public static final int TX_RECAP = 5;
    public static final int TX_RENDIMIENTO = 6;
    public static final int TX_FIDEICOMISO = 7;

    // Tipos de exportación
    public static final int EXPORTACION_CON_REFRENDO = 1;

    // Codigos ATS 
    public static final String RENDIMIENTOS_CTA_AHO = "323B2";    
    /**
     * These codes are compared as text, so leading zeros and letters must match exactly; "000" is
     * not the same as "0".
     */
    public static final String RENDIMIENTOS_CTA_EXE = "323C";
    public static final String RENDIMIENTOS_DESCONOCIDOS = "000";

    // Parametros de conexión
    public static final String NOMBRE_DATA_SOURCE = "java:/RigDS";
    
    // Otros
    public static final BigDecimal CIEN = new BigDecimal("100.00");
    /**
     * Scale 2 matters: BigDecimal.equals compares scale, so 0.01 and 0.010 are not equal, though
     * compareTo treats them as equal.
     */
    public static final BigDecimal CENTESIMA = new BigDecimal("0.01");
    /**
     * Comprobante type codes, compared as ints, unlike the string codes in the arrays below.
     */
    public static final int COMPROBANTE_NC = 4;
    public static final int COMPROBANTE_ND = 5;
    public static final String SEPARADOR_RUTA = "/";

    //Codigo único que identifica todos los tipos de exportación
    public static final String TXID_EXPORTACION_TODAS = "09";
    
    // Lista de códigos que se deben restar para el cálculo del total de compras.
    public static final String[] codigosRestarCompras = new String[]{ 
            "04",
            "47"
        };
    
    // Lista de códigos que se deben restar para el cálculo del total de ventas.
    public static final String[] codigosRestarVentas = new String[]{ 
            "04",
            "47",
            "51",
            "372"
        };
    
    // Lista de códigos que se deben restar para el cálculo del total de exportaciones.
    public static final String[] codigosRestarExportaciones = new String[]{ 
            "04",
            "47"
        };

    // Lista de códigos que se deben restar para el cálculo del total de recaps.
    public static final String[] codigosRestarRecaps = new String[]{ 
            "23"
        };

    // Lista de códigos que se omiten en las ventas.
    public static final String[] codigosOmitirVentas = new String[]{ 
            "41"
        };

    // Lista de códigos que se omiten en las ventas desde marzo de 2015.
    public static final String[] codigosOmitirVentasDesdeMarzo2015 = new String[]{ 
            "41",
            "47",
            "48"
        };

}
