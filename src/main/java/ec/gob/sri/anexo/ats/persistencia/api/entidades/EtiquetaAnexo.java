package ec.gob.sri.anexo.ats.persistencia.api.entidades;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Ties an entity field to the annex element named in nombre; AyudanteEntidades reads it at run
 * time. With soportaNA, the value "NA" is stored as null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EtiquetaAnexo {

	/**
	 * Annex element name, spelled as in the XML, for example IdInformante or codigoOperativo.
	 */
	String nombre();

	/**
	 * Off by default, so "NA" stays text unless the field opts in.
	 */
	boolean soportaNA() default false;
}
