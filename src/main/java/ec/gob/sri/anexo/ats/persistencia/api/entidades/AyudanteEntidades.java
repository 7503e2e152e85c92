package ec.gob.sri.anexo.ats.persistencia.api.entidades;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.log4j.Logger;

/**
 * Maps annex values onto entity fields marked with EtiquetaAnexo and copies entities through
 * BeanUtils.
 */
public final class AyudanteEntidades {

	private static final Logger LOGGER =  Logger.getLogger(AyudanteEntidades.class);
	/**
	 * Cache of label-to-field maps keyed by class name, shared by all instances and threads.
	 */
	private static final ConcurrentHashMap<String, Map<String, Field>> MAPA_ETIQUETAS_ANEXOS_POR_CLASE = new ConcurrentHashMap<String, Map<String, Field>>();
	
	static{
		// Convertidor de fechas
		Date fechaEnCasoDeError = null;
		// With a null default value, a value that cannot be converted becomes null instead of
		// raising an error.
		DateConverter convertidorFecha = new DateConverter(fechaEnCasoDeError);
		// Dates must come as day/month/year, for example 05/03/2015.
		convertidorFecha.setPattern("dd/MM/yyyy");
		// Registration is global to ConvertUtils and affects every BeanUtils call in the JVM.
		ConvertUtils.register(convertidorFecha, Date.class);

		// Convertidor de BigDecimal
		BigDecimal numeroEnCasoDeError = null;
		BigDecimalConverter convertidorBigDecimal = new BigDecimalConverter(numeroEnCasoDeError);
		ConvertUtils.register(convertidorBigDecimal, BigDecimal.class);
	}
	/**
	 * Crea un duplicado de la entidad recibida.
	 * 
	 * @param entidad Entidad.
	 * @return Réplica exacta de la entidad recibida.
	 */
	public <T> T duplicar(T entidad) throws ExcepcionCopiaEntidad {

		try {

			// cloneBean copies properties through getters and setters, so the copy is shallow.
			return (T) BeanUtils.cloneBean(entidad);

		} catch (IllegalAccessException e) {
			throw new ExcepcionCopiaEntidad("Imposible crear duplicado de la entidad por acceso ilegal a la entidad original.", e);
		} catch (InstantiationException e) {
			throw new ExcepcionCopiaEntidad("Imposible instanciar un duplicado de la entidad.", e);
		} catch (InvocationTargetException e) {
			throw new ExcepcionCopiaEntidad("Error inesperado al tratar de establecer un valor en la entidad.", e);
		} catch (NoSuchMethodException e) {
			throw new ExcepcionCopiaEntidad("Imposible estabecer un valor en la entidad.", e);
		}
	}

	/**
	 * Llena la entidad con los valores cuyas claves coinciden con las etiquetas de anexo de sus atributos.
	 * 
	 * @param valorPorNombreCampo
	 *            Valores por nombre de etiqueta, puede ser nulo.
	 * @param tipoEntidad
	 *            Entidad a llenar.
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	public <T> void llenarEntidad(Map<String, String> valorPorNombreCampo, T tipoEntidad) throws IllegalAccessException, InvocationTargetException {
		if (valorPorNombreCampo == null) {
			if(LOGGER.isDebugEnabled()) {
				LOGGER.debug("llenarEntidad() -> datos == null no existen datos");	
			}			
			return;
		}
		// Only fields declared directly in the entity's class are mapped; inherited fields are
		// ignored.
		Map<String, Field> camposPorNombre = determinarMapeoObjeto(tipoEntidad.getClass());
		Map<String, Object> estadoPorNombreCampo = new HashMap<String, Object>();
		Field atributo = null;
		for (Entry<String, String> valorYNombreCampo : valorPorNombreCampo.entrySet()) {
			// Keys with no matching label are silently dropped.
			atributo = camposPorNombre.get(valorYNombreCampo.getKey());
			if (atributo != null) {
				estadoPorNombreCampo.put(atributo.getName(), procesarValor(atributo, valorYNombreCampo.getValue()));
			}
		}

		// Properties are set by field name through setters, with strings converted by the
		// registered converters.
		BeanUtils.populate(tipoEntidad, estadoPorNombreCampo);
	}

	/**
	 * Recibe una clase y devuelve un mapa cuya clave es el nombre de la etiqueta de anexo de una propiedad y su valor
	 * el atributo que la representa en la clase.
	 * 
	 * @param clazz
	 *            Clase a examinar.
	 * @return Mapeo de la clase.
	 */
	private Map<String, Field> determinarMapeoObjeto(Class<?> clazz) {

		Map<String, Field> etiquetasAtributos = MAPA_ETIQUETAS_ANEXOS_POR_CLASE.get(clazz.getName());
		// Two threads may both build the map; putIfAbsent keeps the first, and both maps hold the
		// same content.
		if (etiquetasAtributos == null) {

			etiquetasAtributos	= new HashMap<String, Field>();
			Field[] atributos = clazz.getDeclaredFields();
			EtiquetaAnexo etiquetaAnexo;

			for (Field atributo : atributos) {
				etiquetaAnexo = atributo.getAnnotation(EtiquetaAnexo.class);
				if (etiquetaAnexo != null) {
					// If two fields share a label, the last one declared wins.
					etiquetasAtributos.put(etiquetaAnexo.nombre(), atributo);
				}
			}

			MAPA_ETIQUETAS_ANEXOS_POR_CLASE.putIfAbsent(clazz.getName(), etiquetasAtributos);
		}
		return etiquetasAtributos;
	}

	/**
	 * Procesa el valor de un campo de acuerdo a su etiqueta de anexo.
	 * 
	 * @param atributo
	 *            Atributo en cuestion.
	 * @param valor
	 *            Valor del atributo en el archivo.
	 * @return Valor a asignar al atributo.
	 */
	private Object procesarValor(Field atributo, String valor) {

		EtiquetaAnexo etiqueta = atributo.getAnnotation(EtiquetaAnexo.class);

		// Si se permite NA y se encontró "NA" devolver nulo.
		if (etiqueta.soportaNA() && "NA".equals(valor)) {
			return null;
		}
		return valor;
	}

}
