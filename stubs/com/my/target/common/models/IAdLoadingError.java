// Stand-in for the myTarget ads SDK's ad loading error type (com.my.target.common.models), not served by any
// public registry.
package com.my.target.common.models;

public interface IAdLoadingError {
}
