/*
 * Generic JPA data access base: subclasses pass their entity class, which obtener uses with find,
 * while persistir and actualizar write through the EntityManager injected for the anexosAts unit.
 */
package ec.gob.sri.anexo.ats.persistencia.api.dao.impl;

import ec.gob.sri.anexo.ats.persistencia.api.dao.PersistenciaDao;

import java.io.Serializable;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public abstract class PersistenciaDaoImpl<T, PK extends Serializable> implements PersistenciaDao<T, PK> {

	@PersistenceContext(unitName = "anexosAts")
	public EntityManager em;
	private final Class<T> type;

	public PersistenciaDaoImpl(Class<T> type) {
		this.type = type;
	}

	@Override
	public void persistir(T entidad) {
		em.persist(entidad);
		// Flushing sends the pending insert now, so database errors arise inside this call.
		em.flush();
	}

	@Override
	public T actualizar(T entidad) {
		T entidadPersistida = em.merge(entidad);
		em.flush();
		return entidadPersistida;
	}

	@Override
	public T obtener(PK id) {
		return em.find(type, id);
	}
}
