/*
 * Tests PersistenciaDaoImpl against the in-memory H2 unit built by EjemploAnexo.crearFabrica, with
 * one factory shared by the class. Each test opens its own EntityManager, wraps writes in explicit
 * transactions because the unit is resource-local, and clears the persistence context before
 * reading so the results come from the database. DAOs are anonymous subclasses whose EntityManager
 * is set through crearDao. The named queries are checked against rows written here, including a
 * filter on load state.
 */
package ec.gob.sri.anexo.ats.persistencia.api.dao;

import static ec.gob.sri.anexo.ats.persistencia.api.ejemplo.EjemploAnexo.crearDao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ec.gob.sri.anexo.ats.persistencia.api.dao.impl.PersistenciaDaoImpl;
import ec.gob.sri.anexo.ats.persistencia.api.ejemplo.EjemploAnexo;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.AtsCabecera;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.Compra;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.ComprobanteRetencion;
import ec.gob.sri.anexo.ats.persistencia.api.modelo.MontoRendimiento;
import ec.gob.sri.anexo.ats.persistencia.api.util.Constantes;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class PersistenciaDaoImplTest {

    /**
     * One factory for all tests; DB_CLOSE_DELAY=-1 keeps the named database alive, so rows written
     * by one test stay visible to the other.
     */
    private static EntityManagerFactory fabrica;

    @BeforeClass
    public static void iniciar() {
        fabrica = EjemploAnexo.crearFabrica();
    }

    @AfterClass
    public static void terminar() {
        // Closes the factory and its connections once every test has run.
        fabrica.close();
    }

    @Test
    public void persisteActualizaYObtiene() {
        // The unit maps 15 entity classes; adding or removing a mapped entity changes this count.
        assertEquals(15, fabrica.getMetamodel().getEntities().size());
        EntityManager em = fabrica.createEntityManager();
        PersistenciaDaoImpl<AtsCabecera, Long> dao = crearDao(new PersistenciaDaoImpl<AtsCabecera, Long>(AtsCabecera.class) {}, em);
        AtsCabecera cabecera = new AtsCabecera();
        cabecera.setAnio(2016);
        cabecera.setMes(5);
        cabecera.setIdInformante("1790011674001");
        cabecera.setCodigoRigRegistroAnexo(77);
        // The unit is resource-local, so writes need an explicit transaction on the EntityManager.
        em.getTransaction().begin();
        dao.persistir(cabecera);
        em.getTransaction().commit();
        // The header key is generated and assigned by the commit, unlike ComprobanteRetencion,
        // whose key is set by hand.
        assertTrue(cabecera.getCodigoCabecera() > 0);

        // Detaches cabecera, so actualizar has to merge a detached instance instead of changing a
        // managed one.
        em.clear();
        cabecera.setRegistrosPersistidos("3-CO");
        em.getTransaction().begin();
        // The merge returns a managed instance with the same key; the assertion on the key
        // confirms this.
        AtsCabecera actualizada = dao.actualizar(cabecera);
        em.getTransaction().commit();
        // Clears again so obtener loads the row from the database, which proves the update was
        // written.
        em.clear();
        AtsCabecera leida = dao.obtener(cabecera.getCodigoCabecera());
        assertEquals("3-CO", leida.getRegistrosPersistidos());
        assertEquals(cabecera.getCodigoCabecera(), actualizada.getCodigoCabecera());
        // The header was stored with codigoRigRegistroAnexo 77, and the query parameter is 77L.
        // assertSame shows the query returns the instance that obtener already loaded into this
        // context.
        List<AtsCabecera> porAnexo = em.createNamedQuery("AtsCabecera.ObtenerPorCodigoAnexo", AtsCabecera.class)
                .setParameter("codAnexo", 77L).getResultList();
        assertEquals(1, porAnexo.size());
        assertSame(leida, porAnexo.get(0));
        em.close();
    }

    @Test
    public void lasConsultasNombradasEncuentranLoGuardado() {
        EntityManager em = fabrica.createEntityManager();
        Compra compra = new Compra();
        compra.setHashCompras("hc");
        compra.setHashRegistroDetalle("hr");
        compra.setCodigoCabecera(5);
        compra.setEstadoCarga(Constantes.EC_CDEF);
        compra.setCodigoPeriodoInfor("5");
        compra.setRucContribInforman("1790011674001");
        // The key is assigned by hand because the entity has no generator.
        ComprobanteRetencion comprobante = new ComprobanteRetencion();
        comprobante.setCodigoComprobantesRetencion("cr");
        MontoRendimiento monto = new MontoRendimiento();
        monto.setCodigoMontosRendimiento("m1");
        monto.setCodigoIrfRendimientos("r1");
        monto.setEstadoCarga(Constantes.EC_CDEF);
        monto.setHashRegistroDetalle("hm");
        monto.setHistorialRegistroAnexo("-");
        monto.setRendimientoGenerado(BigDecimal.TEN);
        monto.setTipoRendimiento("323");
        monto.setTotalDeposito(BigDecimal.TEN);
        monto.setIdentificacionInformante("1790011674001");
        monto.setComprobanteRetencion(comprobante);

        // All three entities are written in one transaction; the amount references the voucher
        // through setComprobanteRetencion.
        em.getTransaction().begin();
        crearDao(new PersistenciaDaoImpl<Compra, String>(Compra.class) {}, em).persistir(compra);
        crearDao(new PersistenciaDaoImpl<ComprobanteRetencion, String>(ComprobanteRetencion.class) {}, em).persistir(comprobante);
        crearDao(new PersistenciaDaoImpl<MontoRendimiento, String>(MontoRendimiento.class) {}, em).persistir(monto);
        em.getTransaction().commit();
        // Clears the context so the queries below read from the database.
        em.clear();

        List<Compra> compras = em.createNamedQuery("Compra.ObtenerPorHashEstado", Compra.class)
                .setParameter("codigoCabecera", 5L).setParameter("hash", "hr")
                .setParameter("estadoCarga", Constantes.EC_CDEF).getResultList();
        assertEquals("hc", compras.get(0).getHashCompras());
        // The same header and hash with state EC_SUS find nothing, so the load state is part of
        // the filter.
        assertTrue(em.createNamedQuery("Compra.ObtenerPorHashEstado", Compra.class)
                .setParameter("codigoCabecera", 5L).setParameter("hash", "hr")
                .setParameter("estadoCarga", Constantes.EC_SUS).getResultList().isEmpty());
        // Finds the amount through its voucher's code together with hash and state.
        List<MontoRendimiento> montos = em.createNamedQuery("MontoRendimiento.ObtenerPorComprobanteHashEstado", MontoRendimiento.class)
                .setParameter("codigoComprobante", "cr").setParameter("hash", "hm")
                .setParameter("estadoCarga", Constantes.EC_CDEF).getResultList();
        assertEquals("m1", montos.get(0).getCodigoMontosRendimiento());
        // After em.clear the query builds a new instance, and the assertion expects it not to be
        // equal to the object that was persisted.
        assertNotEquals(monto, montos.get(0));
        em.close();
    }
}
