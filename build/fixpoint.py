#!/usr/bin/env python3
"""Compile; every first-commit file with an error goes into README's out-of-build list (with its first error);
repeat until the build compiles. Run from the project root. --keep FILE...: files never to exclude (report instead).
--only-readd: first re-add every listed file whose reason starts with 'does not compile yet' and retry."""
import re, subprocess, sys, os
root=os.getcwd()
readd='--readd' in sys.argv
def readme():
    return open('README.md').read()
def listed():
    return dict(re.findall(r'^- `src/main/java/([^`]+)`: (.*)$', readme(), re.M))
def write(ex):
    t=readme()
    lines=[f'- `src/main/java/{p}`: {r}' for p,r in sorted(ex.items())]
    t=re.sub(r'(<!-- out-of-build -->\n).*?(\n<!-- /out-of-build -->)', lambda m: m.group(1)+'\n'.join(lines)+m.group(2), t, flags=re.S)
    t=re.sub(r'\d+ of 935 first-commit files compile', f'{935-len(ex)} of 935 first-commit files compile', t)
    open('README.md','w').write(t)
if readd:
    ex={p:r for p,r in listed().items() if not r.startswith('does not compile yet')}
    write(ex)
rx=[re.compile(r'file://.*?/selected-sources/(\S+?\.kt):(\d+):\d+ (.*)'),
    re.compile(r'/selected-sources/(\S+?\.java):\[(\d+),\d+\] (.*)')]
for rnd in range(40):
    r=subprocess.run(['mvn','-o','-q','compile','-Dmaven.compiler.maxerrs=100000'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    open('/tmp/fixpoint-last.log','w').write(out)
    if r.returncode==0:
        write(listed()); print('compiles after round',rnd); break
    errs={}
    lines=out.splitlines()
    for i,l in enumerate(lines):
        l=re.sub(r'\x1b\[[0-9;]*m','',l)
        for x in rx:
            m=x.search(l)
            if m and m.group(1) not in errs:
                msg=m.group(3).strip()
                if msg=='cannot find symbol' and i+1<len(lines):
                    nxt=re.sub(r'\x1b\[[0-9;]*m','',lines[i+1])
                    msg+=' '+nxt.split('symbol:')[-1].strip() if 'symbol' in nxt else ''
                errs[m.group(1)]=msg.replace('`',"'")[:140]
    other=[l for l in lines if 'ERROR' in l and ('stubs/' in l or 'generated-sources' in l)]
    if not errs:
        print('failed without excludable errors; see /tmp/fixpoint-last.log'); print('\n'.join(other[:20])); sys.exit(1)
    ex=listed()
    for p,m in errs.items(): ex[p]='does not compile yet: '+m
    write(ex)
    print('round',rnd,'excluded',len(errs),'total',len(ex), flush=True)
    if other: print('errors outside src/main/java:', *other[:10], sep='\n')
