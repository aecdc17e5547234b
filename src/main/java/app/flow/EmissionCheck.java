/*
 * Folds over the elements of an emission's coroutine context and counts those that match the
 * collector's collect context. It also rejects an emission made from a foreign job. Each element
 * is looked up by its key in owner.collectContext: a match adds one, and a non-Job mismatch sets
 * the count to Integer.MIN_VALUE.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class EmissionCheck extends Lambda implements Function2 {
    public final SafeCollector owner;
    public EmissionCheck(SafeCollector collector) {
        super(2);
        this.owner = collector;
    }

    @Override
    public final Object invoke(Object accumulated, Object element) {
        // Starting from 0, two matching elements give 1 and then 2. A mismatched dispatcher drops
        // the result to Integer.MIN_VALUE, and later matches add only one each, so the result
        // stays negative.
        int count = ((Number) accumulated).intValue();
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        CoroutineContext.Key<?> key = contextElement.getKey();
        CoroutineContext.Element collectElement = owner.collectContext.get(key);

        if (key == Job.Key) {
            Job collectJob = (Job) collectElement;
            Job emissionParentJob = (Job) contextElement;

            // Walk up through scope coroutines until the collecting job or another kind of job is reached.
            while (emissionParentJob != null && emissionParentJob != collectJob && emissionParentJob instanceof ScopeCoroutine) {
                ChildHandle parentHandle = ((JobSupport) emissionParentJob).getParentHandle$kotlinx_coroutines_core();
                emissionParentJob = parentHandle != null ? parentHandle.getParent() : null;
            }

            // After the walk, an emission from a coroutine outside the collector's job tree ends
            // on a different job and is rejected. A launched child is one case, since it is not a
            // scope coroutine.
            if (emissionParentJob != collectJob) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
            }
            // When the collect context has no Job, the walk passes only if it ends at null, and
            // the Job element then adds nothing to the count.
            return collectJob != null ? count + 1 : count;
        }
        count = collectElement != contextElement ? Integer.MIN_VALUE : count + 1;
        return count;
    }
}
