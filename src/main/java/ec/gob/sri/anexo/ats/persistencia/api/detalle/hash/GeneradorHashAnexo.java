/*
 * Builds an MD5 fingerprint, as lowercase hex text, for one detail record of the annex.
 * obtenerHashUnidadInformacion picks a field recipe by TipoDetalleATS. The recipe appends chosen
 * values of the UnidadInformacion, in a fixed order, to one StringBuffer, and aplicarMD5 hashes
 * that text. For compras, recaps, fideicomisos and rendimientos financieros, a null hashPadre
 * selects the parent recipe. Otherwise the child recipe starts with the parent hash and uses
 * listaDatos to choose the child fields. The year and month given at construction affect only
 * exportaciones.
 */
package ec.gob.sri.anexo.ats.persistencia.api.detalle.hash;

import ec.gob.sri.anexo.ats.persistencia.api.analisis.UnidadInformacion;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.FechaAnexo;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.NormativaPeriodos;
import ec.gob.sri.anexo.ats.persistencia.api.util.TipoDetalleATS;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

public class GeneradorHashAnexo {

    private static final String ALGORITMO_MD5 = "MD5";

    private static final Logger logger = Logger.getLogger(GeneradorHashAnexo.class);

    /**
     * Year of the declared period; together with mesPeriodo it forms the FechaAnexo that decides
     * the exportaciones layout.
     */
    private final int anioPeriodo;

    private final int mesPeriodo;

    public GeneradorHashAnexo(int anio, int mes) {
        this.anioPeriodo = anio;
        this.mesPeriodo = mes;
    }

    /**
     * Returns the hex digest of the fields joined for tipoDetalle. hashPadre is null for a parent
     * record; for a child record it is the parent's digest, and listaDatos names the child list.
     * Field order is part of the result, so the same values appended in another order give another
     * digest.
     */
    public String obtenerHashUnidadInformacion(UnidadInformacion detalle, TipoDetalleATS tipoDetalle,
            String hashPadre, String listaDatos) {
        // Values are joined with no separator, so fields "12" and "3" give the same text "123" as
        // "1" and "23".
        StringBuffer sbDatos = new StringBuffer();
        switch (tipoDetalle) {
        case COMPRAS:
            generarHashCompras(detalle, hashPadre, listaDatos, sbDatos);
            break;

        case VENTAS:
            generarHashVentas(detalle, sbDatos);
            break;

        case VENTAS_ESTABLECIMIENTO:
            // Establishment sales hash only on codEstab; StringBuffer.append of a null Object adds
            // the text null.
            sbDatos.append((Object) detalle.getValorIndividual("codEstab"));
            break;
        case EXPORTACIONES:
            generarHashExportaciones(detalle, sbDatos);
            break;
        case RECAPS:
            generarHashRecaps(detalle, hashPadre, listaDatos, sbDatos);
            break;
        case FIDEICOMISOS:
            generarHashFideicomisos(detalle, hashPadre, listaDatos, sbDatos);
            break;
        case ANULADOS:
            generarHashAnulados(detalle, sbDatos);
            break;
        case RENDIMIENTOS_FINANCIEROS:
            generarHashRendimientos(detalle, hashPadre, listaDatos, sbDatos);
            break;
        // Any other type appends nothing and still goes to aplicarMD5.
        default:
            break;
        }
        return aplicarMD5(sbDatos);
    }

    private void generarHashRendimientos(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        // A null parent hash marks the top-level record; the return keeps the child recipe from
        // also running.
        if (hashPadre == null) {
            generarHashRendimientosPadre(detalle, sbDatos);
            return;
        }
        generarHashRendimientosComplementario(detalle, hashPadre, listaDatos, sbDatos);
    }

    private void generarHashFideicomisos(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        if (hashPadre == null) {
            generarHashFideicomisosPadre(detalle, sbDatos);
            return;
        }
        generarHashFideicomisosComplementario(detalle, hashPadre, listaDatos, sbDatos);
    }

    private void generarHashRecaps(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        if (hashPadre == null) {
            generarHashRecapsPadre(detalle, sbDatos);
            return;
        }
        generarHashRecapsComplementario(detalle, hashPadre, listaDatos, sbDatos);
    }

    private void generarHashCompras(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        if (hashPadre == null) {
            generarHashComprasPadre(detalle, sbDatos);
            return;
        }
        generarHashComprasComplementario(detalle, hashPadre, listaDatos, sbDatos);
    }

    private void generarHashRendimientosComplementario(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        // equals is called on listaDatos, so it must not be null when a parent hash is given. Only
        // the retenciones list adds data; for any other name nothing is appended, not even
        // hashPadre.
        if (listaDatos.equals("retenciones")) {
            // The parent hash comes first, so identical retentions under different parents hash
            // differently.
            sbDatos.append(hashPadre).append((Object) detalle.getValorIndividual("estabRetencion"))
                    .append((Object) detalle.getValorIndividual("ptoEmiRetencion"))
                    .append((Object) detalle.getValorIndividual("secRetencion"))
                    .append((Object) detalle.getValorIndividual("autRetencion"));
        }
    }

    /**
     * Parent key for financial yields: the retained party, then its identification.
     */
    private void generarHashRendimientosPadre(UnidadInformacion detalle, StringBuffer sbDatos) {
        sbDatos.append((Object) detalle.getValorIndividual("retenido")).append((Object) detalle
                .getValorIndividual("idRetenido"));
    }

    /**
     * Voided ranges have no parent link: the voucher type, establishment, emission point, first
     * and last sequence, and authorization identify the range.
     */
    private void generarHashAnulados(UnidadInformacion detalle, StringBuffer sbDatos) {
        sbDatos.append((Object) detalle.getValorIndividual("tipoComprobante"))
                .append((Object) detalle.getValorIndividual("establecimiento"))
                .append((Object) detalle.getValorIndividual("puntoEmision"))
                .append((Object) detalle.getValorIndividual("secuencialInicio"))
                .append((Object) detalle.getValorIndividual("secuencialFin"))
                .append((Object) detalle.getValorIndividual("autorizacion"));
    }

    private void generarHashFideicomisosComplementario(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        // Only the fValor list adds the trust type after the parent hash; other list names append
        // nothing.
        if (listaDatos.equals("fValor")) {
            sbDatos.append(hashPadre).append((Object) detalle.getValorIndividual("tipoFideicomiso"));
        }
    }

    /**
     * Parent key for trusts: beneficiary id type, beneficiary id, then the trust's RUC.
     */
    private void generarHashFideicomisosPadre(UnidadInformacion detalle, StringBuffer sbDatos) {
        sbDatos.append((Object) detalle.getValorIndividual("tipoBeneficiario"))
                .append((Object) detalle.getValorIndividual("idBeneficiario"))
                .append((Object) detalle.getValorIndividual("rucFideicomiso"));
    }

    private void generarHashRecapsComplementario(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        // Only the air list adds the withholding code; other list names append nothing.
        if (listaDatos.equals("air")) {
            sbDatos.append(hashPadre).append((Object) detalle.getValorIndividual("codRetAir"));
        }
    }

    /**
     * Nine fields identify a recap parent: its own establishment, identification, type and number,
     * the card, then the voucher's establishment, point, sequence and authorization.
     */
    private void generarHashRecapsPadre(UnidadInformacion detalle, StringBuffer sbDatos) {
        sbDatos.append((Object) detalle.getValorIndividual("establecimientoRecap"))
                .append((Object) detalle.getValorIndividual("identificacionRecap"))
                .append((Object) detalle.getValorIndividual("tipoComprobante"))
                .append((Object) detalle.getValorIndividual("numeroRecap"))
                .append((Object) detalle.getValorIndividual("tarjetaCredito"))
                .append((Object) detalle.getValorIndividual("establecimiento"))
                .append((Object) detalle.getValorIndividual("puntoEmision"))
                .append((Object) detalle.getValorIndividual("secuencial"))
                .append((Object) detalle.getValorIndividual("autorizacion"));
    }

    private void generarHashExportaciones(UnidadInformacion detalle, StringBuffer sbDatos) {
        // Built on each call from the constructor's year and month; FechaAnexo decides whether
        // this period falls under the MARZO_2015 rule.
        FechaAnexo fechaDeclaracion = new FechaAnexo(this.anioPeriodo, this.mesPeriodo);

        if (fechaDeclaracion.perteneceAlPeriodo(NormativaPeriodos.MARZO_2015)) {
            // In those periods the client id type and id come first, so the same export gets a
            // different digest depending on the period given to the constructor.
            sbDatos.append((Object) detalle.getValorIndividual("tpIdClienteEx")).append((Object) detalle
                    .getValorIndividual("idClienteEx"));
        }
        sbDatos.append((Object) detalle.getValorIndividual("exportacionDe"))
                .append((Object) detalle.getValorIndividual("tipoComprobante"))
                .append((Object) detalle.getValorIndividual("fechaEmbarque"))
                .append((Object) detalle.getValorIndividual("fue"))
                .append((Object) detalle.getValorIndividual("establecimiento"))
                .append((Object) detalle.getValorIndividual("puntoEmision"))
                .append((Object) detalle.getValorIndividual("secuencial"))
                .append((Object) detalle.getValorIndividual("autorizacion"));
    }

    /**
     * Sales hash only on client id type, client id, voucher type and emission type. Two sales to
     * one client with the same voucher and emission type therefore get the same digest.
     */
    private void generarHashVentas(UnidadInformacion detalle, StringBuffer sbDatos) {
        sbDatos.append((Object) detalle.getValorIndividual("tpIdCliente"))
                .append((Object) detalle.getValorIndividual("idCliente"))
                .append((Object) detalle.getValorIndividual("tipoComprobante"))
                .append((Object) detalle.getValorIndividual("tipoEmision"));
    }

    private void generarHashComprasComplementario(UnidadInformacion detalle, String hashPadre, String listaDatos,
            StringBuffer sbDatos) {
        // Purchases have two child lists. air adds the withholding code; reembolsos adds the six
        // reimbursement document fields; any other name adds nothing.
        if (listaDatos.equals("air")) {
            sbDatos.append(hashPadre).append((Object) detalle.getValorIndividual("codRetAir"));

        } else if (listaDatos.equals("reembolsos")) {
            sbDatos.append(hashPadre).append((Object) detalle.getValorIndividual("tipoComprobanteReemb"))
                    .append((Object) detalle.getValorIndividual("establecimientoReemb"))
                    .append((Object) detalle.getValorIndividual("puntoEmisionReemb"))
                    .append((Object) detalle.getValorIndividual("secuencialReemb"))
                    .append((Object) detalle.getValorIndividual("fechaEmisionReemb"))
                    .append((Object) detalle.getValorIndividual("autorizacionReemb"));
        }
    }

    private void generarHashComprasPadre(UnidadInformacion detalle, StringBuffer sbDatos) {
        // Thirteen fields: the support code, supplier id type and id, the voucher's type,
        // establishment, point, sequence and authorization, then the five fields of the modified
        // document.
        sbDatos.append((Object) detalle.getValorIndividual("codSustento"))
                .append((Object) detalle.getValorIndividual("tpIdProv"))
                .append((Object) detalle.getValorIndividual("idProv"))
                .append((Object) detalle.getValorIndividual("tipoComprobante"))
                .append((Object) detalle.getValorIndividual("establecimiento"))
                .append((Object) detalle.getValorIndividual("puntoEmision"))
                .append((Object) detalle.getValorIndividual("secuencial"))
                .append((Object) detalle.getValorIndividual("autorizacion"))
                .append((Object) detalle.getValorIndividual("docModificado"))
                .append((Object) detalle.getValorIndividual("estabModificado"))
                .append((Object) detalle.getValorIndividual("ptoEmiModificado"))
                .append((Object) detalle.getValorIndividual("secModificado"))
                .append((Object) detalle.getValorIndividual("autModificado"));
    }

    /**
     * Returns null only when the runtime offers no MD5, after logging the error.
     */
    private String aplicarMD5(StringBuffer sbDatos) {
        String hash = null;
        try {
            // getBytes uses the platform default charset, so the digest of non-ASCII values
            // depends on that setting.
            byte[] datos = sbDatos.toString().getBytes();
            MessageDigest md5 = MessageDigest.getInstance(ALGORITMO_MD5);
            md5.update(datos, 0, datos.length);
            // Signum 1 reads the 16 digest bytes as a positive number. toString(16) drops leading
            // zeros, so a digest whose first byte is 0x0A yields 31 hex characters, not 32.
            hash = new BigInteger(1, md5.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            logger.error("Imposible obtener el digest MD5.", e);
        }

        return hash;
    }
}
