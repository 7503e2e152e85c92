/*
 * Holds the per-section record counts built by ParserXMLTotalesATS, one long per annex section.
 * Each count starts at zero and is raised one step at a time through its getter and setter pair.
 * toString packs all eight counts into one line in a fixed order, each followed by a two-letter
 * section code.
 */
package ec.gob.sri.anexo.ats.persistencia.api.analisis;

public class TotalRegistrosATS {

    /**
     * Fields default to 0, so a section that never appears in the annex reports zero rather than a
     * missing value.
     */
    private long numeroRegistrosCompras;
    private long numeroRegistrosVentas;
    private long numeroRegistrosVentasEstablecimientos;
    private long numeroRegistrosExportaciones;
    private long numeroRegistrosRecaps;
    private long numeroRegistrosFideicomisos;
    private long numeroRegistrosAnulados;
    private long numeroRegistrosRendimientos;

    public long getNumeroRegistrosCompras() {
        return numeroRegistrosCompras;
    }

    /**
     * Setters accept any value without checks; the parser always passes the previous count plus
     * one.
     */
    public void setNumeroRegistrosCompras(long numeroRegistrosCompras) {
        this.numeroRegistrosCompras = numeroRegistrosCompras;
    }

    public long getNumeroRegistrosVentas() {
        return numeroRegistrosVentas;
    }

    public void setNumeroRegistrosVentas(long numeroRegistrosVentas) {
        this.numeroRegistrosVentas = numeroRegistrosVentas;
    }

    public long getNumeroRegistrosVentasEstablecimientos() {
        return numeroRegistrosVentasEstablecimientos;
    }

    public void setNumeroRegistrosVentasEstablecimientos(long numeroRegistrosVentasEstablecimientos) {
        this.numeroRegistrosVentasEstablecimientos = numeroRegistrosVentasEstablecimientos;
    }

    public long getNumeroRegistrosExportaciones() {
        return numeroRegistrosExportaciones;
    }

    public void setNumeroRegistrosExportaciones(long numeroRegistrosExportaciones) {
        this.numeroRegistrosExportaciones = numeroRegistrosExportaciones;
    }

    public long getNumeroRegistrosRecaps() {
        return numeroRegistrosRecaps;
    }

    public void setNumeroRegistrosRecaps(long numeroRegistrosRecaps) {
        this.numeroRegistrosRecaps = numeroRegistrosRecaps;
    }

    public long getNumeroRegistrosFideicomisos() {
        return numeroRegistrosFideicomisos;
    }

    public void setNumeroRegistrosFideicomisos(long numeroRegistrosFideicomisos) {
        this.numeroRegistrosFideicomisos = numeroRegistrosFideicomisos;
    }

    public long getNumeroRegistrosAnulados() {
        return numeroRegistrosAnulados;
    }

    public void setNumeroRegistrosAnulados(long numeroRegistrosAnulados) {
        this.numeroRegistrosAnulados = numeroRegistrosAnulados;
    }

    public long getNumeroRegistrosRendimientos() {
        return numeroRegistrosRendimientos;
    }

    public void setNumeroRegistrosRendimientos(long numeroRegistrosRendimientos) {
        this.numeroRegistrosRendimientos = numeroRegistrosRendimientos;
    }

    @Override
    public String toString() {
        // The order is compras, ventas, ventasEstablecimiento, exportaciones, recap, fideicomisos,
        // anulados, rendimientos. With 3 purchases, 5 sales and nothing else, the result is
        // 3-CO;5-VN;0-VE;0-EX;0-RE;0-FI;0-AN;0-RN, with no trailing separator.
        return  numeroRegistrosCompras + "-CO;" + 
                numeroRegistrosVentas + "-VN;" + 
                numeroRegistrosVentasEstablecimientos + "-VE;" + 
                numeroRegistrosExportaciones + "-EX;" + 
                numeroRegistrosRecaps + "-RE;" + 
                numeroRegistrosFideicomisos + "-FI;" + 
                numeroRegistrosAnulados + "-AN;" + 
                numeroRegistrosRendimientos + "-RN";
    }
}
