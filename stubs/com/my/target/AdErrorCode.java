// Stand-in for the myTarget ads SDK's ad loading errors (com.my.target), not served by any public registry.
package com.my.target;

import com.my.target.common.models.IAdLoadingError;

public enum AdErrorCode implements IAdLoadingError {
    NO_BANNER_SOURCE
}
