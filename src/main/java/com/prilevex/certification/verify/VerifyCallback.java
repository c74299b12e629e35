package com.prilevex.certification.verify;

import java.util.List;

/**
 * Receives the verification outcome. onError reports a failed check.
 */
public interface VerifyCallback {

    void onSuccess(List<String> imgs, String video);

    void onError(Exception e);
}
