package pe.velsatro.android.vo.remoteconfig;

/**
 * Remote config "feedback_dudas_problemas": the "questions and problems" feedback (FeedbackUtil
 * reads it; a missing value gives this default).
 */
public class RcDudasProblemas {
}
