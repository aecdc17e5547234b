/*
 * Unit tests for the rollout parser and a few flow helpers. One test parses a rollout JSON record
 * and re-encodes it through the parser's registry, and another checks the parameter value's length
 * cut and a missing key. A third folds coroutine contexts through EmissionCheck to see which
 * emitters a SafeCollector accepts, and the last emits through FlowFunctions.emitFunction and
 * inspects AbortFlowException. The three private helpers build the inputs the tests share.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.flow.AbortFlowException;
import app.flow.EmissionCheck;
import app.flow.EmptyContinuation;
import app.flow.ExceptionContext;
import app.flow.FlowFunctions;
import app.flow.IncrementFunction;
import app.rollout.RolloutParameter;
import app.rollout.RolloutParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** Job 12: app.rollout and app.flow (o00 only has two empty callbacks: nothing to test). */
public class LeftoversTest {
    /**
     * Builds a rollout record with all five keys; only parameterValue varies between calls, and
     * templateVersion is a long.
     */
    private static String rollout(String value) throws JSONException {
        return new JSONObject().put("rolloutId", "r1").put("parameterKey", "theme")
                .put("parameterValue", value).put("variantId", "v2").put("templateVersion", 7L).toString();
    }

    private static String repeat(char c, int n) {
        // A char array of n zero chars, each replaced by c, gives c repeated n times; n = 3 and
        // 'a' give aaa.
        return new String(new char[n]).replace('\0', c);
    }

    /**
     * Folds from 0, so the result is whatever the step function builds up over each element of the
     * context.
     */
    private static int fold(CoroutineContext context, Function2<Integer, CoroutineContext.Element, Integer> step) {
        return context.fold(0, step);
    }

    @Test
    public void rolloutParsesAndEncodesThroughRegistry() throws Exception {
        RolloutParameter p = RolloutParser.parse(rollout("dark"));
        JSONObject out = new JSONObject(RolloutParser.registry.encode(p));
        assertEquals(5, out.length());
        assertEquals("r1", out.getString("rolloutId"));
        assertEquals("theme", out.getString("parameterKey"));
        assertEquals("dark", out.getString("parameterValue"));
        assertEquals("v2", out.getString("variantId"));
        assertEquals(7L, out.getLong("templateVersion"));
    }

    @Test
    public void rolloutValueCutAt256AndMissingFieldRejected() throws Exception {
        // A 256-char value whose last char is 'b'; were the cut at 255, the 'b' would be lost and
        // the first check would fail.
        String v256 = repeat('a', 255) + "b";
        assertEquals(v256, RolloutParser.parse(rollout(v256)).parameterValue);
        // 257 and 300 chars both come back as the first 256, the same string as the unchanged
        // value above.
        assertEquals(v256, RolloutParser.parse(rollout(v256 + "c")).parameterValue);
        assertEquals(v256, RolloutParser.parse(rollout(v256 + repeat('z', 44))).parameterValue);

        JSONObject noVariant = new JSONObject(rollout("dark"));
        noVariant.remove("variantId");
        // The error message must name the missing key.
        try {
            RolloutParser.parse(noVariant.toString());
            fail("a record without variantId was accepted");
        } catch (JSONException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("variantId"));
        }
    }

    /** SafeCollector's rule: an emission context must fold to the collector's context size. */
    @Test
    public void emissionOnlyFromTheCollectorsCoroutine() {
        Job collectJob = JobKt.Job(null);
        CoroutineName name = new CoroutineName("collector");
        CoroutineContext collectContext = collectJob.plus(name);
        SafeCollector<Object> collector = new SafeCollector<>((v, c) -> Unit.INSTANCE, collectContext);
        EmissionCheck check = new EmissionCheck(collector);
        // IncrementFunction adds one per element, so a Job plus a CoroutineName counts 2; an
        // accepted context must give this same count through the check.
        int size = fold(collectContext, IncrementFunction.instance);
        assertEquals(2, size);

        // Accepted: the collector's own context, and scope coroutines (coroutineScope, withContext) under its job.
        assertEquals(size, fold(collectContext, check));
        ScopeCoroutine<Object> outer = new ScopeCoroutine<>(collectContext, EmptyContinuation.instance);
        ScopeCoroutine<Object> inner = new ScopeCoroutine<>(outer.getContext(), EmptyContinuation.instance);
        assertEquals(size, fold(inner.getContext(), check));
        assertEquals(size, fold(new ExceptionContext(inner.getContext(), new RuntimeException()), check));

        // A job of another coroutine (launched child, unrelated job, scope under an unrelated job) is refused.
        Job other = JobKt.Job(null);
        // A child Job of the collector's job, an unrelated Job, and a scope coroutine under the
        // unrelated job; each is combined with the same name instance, so only the job differs.
        for (Job emitter : new Job[] {JobKt.Job(collectJob), other,
                new ScopeCoroutine<>(other, EmptyContinuation.instance)}) {
            try {
                fold(emitter.plus(name), check);
                fail("emission from " + emitter + " accepted");
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("Emission from another coroutine is detected"));
                // The message has to name the collector's job as the expected parent.
                assertTrue(e.getMessage(), e.getMessage().contains("expected child of " + collectJob + "."));
            }
        }

        // Any other element must be the same instance: an equal but distinct name is a mismatch.
        int changed = fold(collectJob.plus(new CoroutineName("collector")), check);
        // A mismatch of a non-job element shows up as a negative count, not an exception.
        assertTrue(String.valueOf(changed), changed < 0);

        // A collector without a job accepts a root scope coroutine, which adds nothing to the count.
        EmissionCheck jobless = new EmissionCheck(new SafeCollector<>((v, c) -> Unit.INSTANCE, name));
        // Only the name counts here, so 1 is the collector's own size.
        assertEquals(1, fold(new ScopeCoroutine<>(name, EmptyContinuation.instance).getContext(), jobless));
    }

    @Test
    public void emitReferenceDeliversAndAbortIsSilentCancellation() {
        List<Object> got = new ArrayList<>();
        FlowCollector<Object> downstream = (v, c) -> {
            got.add(v);
            return Unit.INSTANCE;
        };
        SafeCollector<Object> collector = new SafeCollector<>(downstream, EmptyCoroutineContext.INSTANCE);
        // The emit reference, called with the collector, a value and a continuation, hands x to
        // the downstream collector and returns Unit.
        assertEquals(Unit.INSTANCE, FlowFunctions.emitFunction.invoke(collector, "x", EmptyContinuation.instance));
        assertEquals(List.of("x"), got);

        AbortFlowException abort = new AbortFlowException(downstream);
        assertTrue(abort instanceof CancellationException);
        assertEquals(0, abort.getStackTrace().length);
    }
}
