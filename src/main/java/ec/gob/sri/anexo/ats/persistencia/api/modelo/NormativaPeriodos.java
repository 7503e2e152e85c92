/*
 * Holds immutable date ranges for the periods in which rules apply, each with a start date and an
 * optional end, alongside shared numeric constants and message templates. Callers test a date
 * against a range with contiene, which counts the start as inside and the end as outside, or with
 * contieneHasta, which asks whether the date falls before the start. The FechaAnexo overload
 * converts its argument with asLocalDate and delegates to the LocalDate check.
 */
package ec.gob.sri.anexo.ats.persistencia.api.modelo;

import org.joda.time.LocalDate;

public final class NormativaPeriodos {

	public static final NormativaPeriodos FECHA_CAMBIO_NUM_SENAE_OCTUBRE_2012 = new NormativaPeriodos(
			new LocalDate(2012, 10, 1));
	public static final NormativaPeriodos ENERO_2013 = new NormativaPeriodos(new LocalDate(2013, 1, 1));
	/**
	 * Two-date ranges exclude their end date, so ENERO_2013_SEPTIEMBRE_2014 covers 2014-08-31 but
	 * not 2014-09-01.
	 */
	public static final NormativaPeriodos ENERO_2013_SEPTIEMBRE_2014 = new NormativaPeriodos(new LocalDate(2013, 1, 1),
			new LocalDate(2014, 9, 1));
	public static final NormativaPeriodos ENERO_2013_ENERO_2015 = new NormativaPeriodos(new LocalDate(2013, 1, 1),
			new LocalDate(2015, 1, 1));
	public static final NormativaPeriodos ENERO_2013_MARZO_2015 = new NormativaPeriodos(new LocalDate(2013, 1, 1),
			new LocalDate(2015, 3, 1));
	public static final NormativaPeriodos OCTUBRE_2014_MARZO_2015 = new NormativaPeriodos(new LocalDate(2014, 10, 1),
			new LocalDate(2015, 3, 1));

	/**
	 * Single-date constants get a null end, so they cover every date from their start onward.
	 */
	public static final NormativaPeriodos MARZO_2015 = new NormativaPeriodos(new LocalDate(2015, 3, 1));
	public static final NormativaPeriodos ENERO_2015_MARZO_2015 = new NormativaPeriodos(new LocalDate(2015, 1, 1),
			new LocalDate(2015, 3, 1));

	public static final NormativaPeriodos MARZO_2015_AGOSTO_2015 = new NormativaPeriodos(new LocalDate(2015, 3, 1),
			new LocalDate(2015, 8, 1));
	public static final NormativaPeriodos JUNIO_2015 = new NormativaPeriodos(new LocalDate(2015, 6, 1));
	public static final NormativaPeriodos AGOSTO_2015 = new NormativaPeriodos(new LocalDate(2015, 8, 1));
	public static final NormativaPeriodos ENERO_2016 = new NormativaPeriodos(new LocalDate(2016, 1, 1));
	public static final NormativaPeriodos MAYO_2016 = new NormativaPeriodos(new LocalDate(2016, 5, 1));
	public static final NormativaPeriodos JUNIO_2016 = new NormativaPeriodos(new LocalDate(2016, 6, 1));
	public static final NormativaPeriodos ENERO_2012_OCTUBRE_2012 = new NormativaPeriodos(new LocalDate(2012, 1, 1),
			new LocalDate(2012, 10, 1));
	public static final NormativaPeriodos JUNIO_2017 = new NormativaPeriodos(new LocalDate(2017, 6, 1));
	public static final NormativaPeriodos ENERO_2018 = new NormativaPeriodos(new LocalDate(2018, 1, 1));
	public static final NormativaPeriodos ENERO_2020 = new NormativaPeriodos(new LocalDate(2020, 1, 1));
	public static final NormativaPeriodos DIC_2022 = new NormativaPeriodos(new LocalDate(2022, 12, 1));
	public static final NormativaPeriodos MAYO_2024 = new NormativaPeriodos(new LocalDate(2024, 5, 1));
	public static final NormativaPeriodos JUNIO_2025 = new NormativaPeriodos(new LocalDate(2025, 6, 1));
	public static final NormativaPeriodos AGOSTO_2025 = new NormativaPeriodos(new LocalDate(2025, 8, 1));

	public static final int CERO = 0;

	public static final int JUNIO = 6;

	public static final int DICIEMBRE = 12;

	//MSG
	public static final String ETIQ_FECHA_REGISTRO_COMPROBANTE = "FECHA DE REGISTRO CONTABLE DEL COMPROBANTE";
	public static final String ETIQ_FECHA_EMISION_COMPROBANTE = "FECHA DE EMISIÓN DEL COMPROBANTE";
	public static final String MSG_ERRO0 = "vigente para COMPRAS con comprobantes de TIPO [%s], su vigencia es hasta";

	/**
	 * Both message templates use %s placeholders; this one takes two arguments in order and ends
	 * at "hasta" with no date filled in.
	 */
	public static final String MSG_ERROR = "El CÓDIGO DE SUSTENTO TRIBUTARIO reportado [%s] no está vigente para COMPRAS con comprobantes de TIPO [%s], su vigencia es hasta";

	private final LocalDate fechaInicio;
	/**
	 * A null end marks an open range; the start is dereferenced by every check, so it must not be
	 * null.
	 */
	private final LocalDate fechaFin;

	public NormativaPeriodos(final LocalDate fechaInicio) {
		this(fechaInicio, null);
	}

	public NormativaPeriodos(final LocalDate fechaInicio, final LocalDate fechaFin) {
		this.fechaInicio = fechaInicio;
		this.fechaFin = fechaFin;
	}

	public LocalDate getFechaInicio() {
		return fechaInicio;
	}

	public LocalDate getFechaFin() {
		return fechaFin;
	}

	/**
	 * With an end, the range is start ≤ fecha < end: for 2015-03-01, ENERO_2015_MARZO_2015 gives
	 * false because the end compares equal, while MARZO_2015 gives true, so adjacent ranges never
	 * overlap.
	 */
	public boolean contiene(final LocalDate fecha) {
		if (fechaFin == null) {
			return fechaInicio.compareTo(fecha) <= 0;
		} else {
			return fechaInicio.compareTo(fecha) <= 0 && fechaFin.compareTo(fecha) > 0;
		}
	}

	/**
	 * Ignores fechaFin: for ENERO_2016, 2015-12-31 gives true and 2016-01-01 gives false.
	 */
	public boolean contieneHasta(final LocalDate fecha) {
		return fecha.isBefore(fechaInicio);
	}

	public boolean contiene(final FechaAnexo fecha) {
		return contiene(fecha.asLocalDate());
	}
}
