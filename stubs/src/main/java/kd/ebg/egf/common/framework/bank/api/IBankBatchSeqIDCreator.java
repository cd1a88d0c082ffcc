package kd.ebg.egf.common.framework.bank.api;

/** Host stand-in: a plug-in's own batch sequence ID creator. */
public interface IBankBatchSeqIDCreator {
}
