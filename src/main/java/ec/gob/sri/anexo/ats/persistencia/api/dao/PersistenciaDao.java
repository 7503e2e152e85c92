package ec.gob.sri.anexo.ats.persistencia.api.dao;

import java.io.Serializable;

/**
 * Generic storage operations for one entity type with its primary key type.
 */
public interface PersistenciaDao<T, PK extends Serializable> {

	void persistir(T entidad);

	/**
	 * Called inside a transaction the caller begins and commits, as every caller shown does.
	 */
	T actualizar(T entidad);

	T obtener(PK id);
}
