/*
 * A plain in-memory holder for the header values, with no JPA mapping and no EtiquetaAnexo names;
 * it has no microEmpresa or fechaPresentacion. toString prints every field on one line.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import java.math.BigDecimal;

public class AtsCabeceraTmp {
    /**
     * This field and codigoRigRegistroAnexo are primitive longs, so they read 0 when never set.
     */
    private long codigoCabecera;
    private long codigoRigRegistroAnexo;
    private int mes;
    private int anio;
    private String idInformante;
    /**
     * A primitive int, unlike the Integer in AtsCabecera: this field cannot hold null, and an
     * unset count reads 0.
     */
    private int numEstablecimientosRuc;
    /**
     * Null until set, unlike the numeric primitives above.
     */
    private BigDecimal totalVentasEstablec;
    private String registrosPorModulo;
    private String registrosPersistidos;

    public long getCodigoCabecera() {
        return codigoCabecera;
    }

    public void setCodigoCabecera(long codigoCabecera) {
        this.codigoCabecera = codigoCabecera;
    }

    public int getAnio() {
        return anio;
    }

    public void setAnio(int anio) {
        this.anio = anio;
    }

    public long getCodigoRigRegistroAnexo() {
        return codigoRigRegistroAnexo;
    }

    public void setCodigoRigRegistroAnexo(long codigoRigRegistroAnexo) {
        this.codigoRigRegistroAnexo = codigoRigRegistroAnexo;
    }

    public int getMes() {
        return mes;
    }

    public void setMes(int mes) {
        this.mes = mes;
    }

    public String getIdInformante() {
        return idInformante;
    }

    public void setIdInformante(String idInformante) {
        this.idInformante = idInformante;
    }

    public String getRegistrosPorModulo() {
        return registrosPorModulo;
    }

    public void setRegistrosPorModulo(String registrosPorModulo) {
        this.registrosPorModulo = registrosPorModulo;
    }

    public String getRegistrosPersistidos() {
        return registrosPersistidos;
    }

    public void setRegistrosPersistidos(String registrosPersistidos) {
        this.registrosPersistidos = registrosPersistidos;
    }
    
    public int getNumEstablecimientosRuc() {
        return numEstablecimientosRuc;
    }

    public void setNumEstablecimientosRuc(int numEstablecimientosRuc) {
        this.numEstablecimientosRuc = numEstablecimientosRuc;
    }

    public BigDecimal getTotalVentasEstablec() {
        return totalVentasEstablec;
    }

    public void setTotalVentasEstablec(BigDecimal totalVentasEstablec) {
        this.totalVentasEstablec = totalVentasEstablec;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order, and any null String or BigDecimal
        // prints as the word null, for example "idInformante=null".
        return "AtsCabeceraTmp:: [codigoCabecera=" + codigoCabecera
                + ", codigoRigRegistroAnexo=" + codigoRigRegistroAnexo
                + ", mes=" + mes
                + ", anio=" + anio
                + ", idInformante=" + idInformante
                + ", numEstablecimientosRuc=" + numEstablecimientosRuc
                + ", totalVentasEstablec=" + totalVentasEstablec
                + ", registrosPorModulo=" + registrosPorModulo
                + ", registrosPersistidos=" + registrosPersistidos + "]";
    }
}
