package adsession;

/**
 * The partner that integrates OMID.
 */
public class OmidPartner {
}
