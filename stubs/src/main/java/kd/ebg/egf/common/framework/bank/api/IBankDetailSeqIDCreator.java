package kd.ebg.egf.common.framework.bank.api;

/** Host stand-in: a plug-in's own detail sequence ID creator. */
public interface IBankDetailSeqIDCreator {
}
